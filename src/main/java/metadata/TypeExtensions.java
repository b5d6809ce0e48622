/*
 * Declares protobuf-style extensions that attach extra data to the metadata message types and
 * registers them. Most add repeated ProtoAnnotation values under number 150 to one message type;
 * property getters and setters use 152 and 153. Two are singular under 151: an INT32 on packages
 * and a ProtoConstantValue on properties. registerAllExtensions adds all twelve to the given
 * registry.
 */
package metadata;

import proto.ProtoAnnotation;
import proto.ProtoClass;
import proto.ProtoConstantValue;
import proto.ProtoConstructor;
import proto.ProtoEnumEntry;
import proto.ProtoFunction;
import proto.ProtoPackage;
import proto.ProtoProperty;
import proto.ProtoType;
import proto.ProtoTypeParameter;
import proto.ProtoValueParameter;

import protobuf.Extension;
import protobuf.ExtensionRegistry;
import protobuf.FieldType;
import protobuf.ProtoMessage;
import protobuf.WireFieldType;

public abstract class TypeExtensions {
    /**
     * Static field initializers and static blocks run in textual order, so this is set before the
     * block below.
     */
    public static final Extension packageExtension = ProtoMessage.singular(ProtoPackage.DEFAULT_INSTANCE, 0, null, 151, WireFieldType.INT32, Integer.class);
    public static final Extension constructorExtension;
    public static final Extension classExtension;
    public static final Extension functionExtension;
    public static final Extension propertyExtension;
    public static final Extension propertyGetterExtension;
    public static final Extension propertySetterExtension;
    public static final Extension compileTimeValueExtension;
    public static final Extension enumEntryExtension;
    public static final Extension typeParameterExtension;
    public static final Extension typeExtension;
    public static final Extension valueParameterExtension;

    static {
        ProtoConstructor protoConstructor = ProtoConstructor.DEFAULT_INSTANCE;
        ProtoAnnotation annotation = ProtoAnnotation.DEFAULT_INSTANCE;
        // Every extension except the package one uses the message wire type.
        FieldType messageType = WireFieldType.MESSAGE;
        constructorExtension = ProtoMessage.repeated(protoConstructor, annotation, 150, messageType, ProtoAnnotation.class);
        // Number 150 is reused here because each extension extends a different message type.
        classExtension = ProtoMessage.repeated(ProtoClass.DEFAULT_INSTANCE, annotation, 150, messageType, ProtoAnnotation.class);
        ProtoFunction protoFunction = ProtoFunction.DEFAULT_INSTANCE;
        functionExtension = ProtoMessage.repeated(protoFunction, annotation, 150, messageType, ProtoAnnotation.class);
        ProtoProperty protoProperty = ProtoProperty.DEFAULT_INSTANCE;
        propertyExtension = ProtoMessage.repeated(protoProperty, annotation, 150, messageType, ProtoAnnotation.class);
        // ProtoProperty carries four extensions, numbered 150, 151, 152 and 153, so each number is
        // used only once on that type.
        propertyGetterExtension = ProtoMessage.repeated(protoProperty, annotation, 152, messageType, ProtoAnnotation.class);
        propertySetterExtension = ProtoMessage.repeated(protoProperty, annotation, 153, messageType, ProtoAnnotation.class);
        ProtoConstantValue constantValue = ProtoConstantValue.DEFAULT_INSTANCE;
        // Singular, so a property holds at most one such value, unlike the repeated annotation
        // lists.
        compileTimeValueExtension = ProtoMessage.singular(protoProperty, constantValue, constantValue, 151, messageType, ProtoConstantValue.class);
        enumEntryExtension = ProtoMessage.repeated(ProtoEnumEntry.DEFAULT_INSTANCE, annotation, 150, messageType, ProtoAnnotation.class);
        typeParameterExtension = ProtoMessage.repeated(ProtoTypeParameter.DEFAULT_INSTANCE, annotation, 150, messageType, ProtoAnnotation.class);
        typeExtension = ProtoMessage.repeated(ProtoType.DEFAULT_INSTANCE, annotation, 150, messageType, ProtoAnnotation.class);
        valueParameterExtension = ProtoMessage.repeated(ProtoValueParameter.DEFAULT_INSTANCE, annotation, 150, messageType, ProtoAnnotation.class);
    }

    /**
     * The adds follow declaration order, and each extension is added once, so all twelve are
     * present after a single call.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(packageExtension);
        registry.add(constructorExtension);
        registry.add(classExtension);
        registry.add(functionExtension);
        registry.add(propertyExtension);
        registry.add(propertyGetterExtension);
        registry.add(propertySetterExtension);
        registry.add(compileTimeValueExtension);
        registry.add(enumEntryExtension);
        registry.add(typeParameterExtension);
        registry.add(typeExtension);
        registry.add(valueParameterExtension);
    }
}
