/*
 * Builds Firebase components for a component container, and kind chooses what is built. Kind 0
 * assembles a HeartBeatController from the container's Context, the FirebaseApp persistence key,
 * the set of ConfigSupplier registrations, a UserAgentPublisher provider and an executor qualified
 * by the stored definition. Any other kind passes the definition and container to
 * FirebaseMessagingRegistrar.a.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import com.google.firebase.components.ComponentContainer;
import components.ComponentDefinition;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

import com.google.firebase.platforminfo.UserAgentPublisher;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
    public final int kind;
    public final ComponentDefinition dependencies;

    public ComponentFactory(ComponentDefinition componentDefinition, int kind) {
        this.kind = kind;
        this.dependencies = componentDefinition;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return new HeartBeatController((Context) componentContainer.get(Context.class), ((FirebaseApp) componentContainer.get(FirebaseApp.class)).getPersistenceKey(), componentContainer.setOf(ConfigSupplier.class), componentContainer.getProvider(UserAgentPublisher.class), (Executor) componentContainer.getQualified(this.dependencies));
            default:
                return FirebaseMessagingRegistrar.a(this.dependencies, componentContainer);
        }
    }
}
