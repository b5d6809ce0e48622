package service.category;

import app.selratra.ru.selratra.domain.models.marketplace.services.MainCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import categories.MainCategoryPresentationModel;

/**
 * Maps each domain category to a presentation model. The output has one entry per input, in the
 * same order.
 */
public final class CategoryMapper {
    /**
     * An empty input gives an empty list. A null type makes the String switch throw
     * NullPointerException.
     */
    public static ArrayList mapCategories(List mainCategories) {
        Intrinsics.checkNotNullParameter(mainCategories, "mainCategories");
        // The capacity hint is the input's size when it is a Collection, and 10 otherwise.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainCategories, 10));
        for (MainCategory category : (List<MainCategory>) mainCategories) {
            // drawable for the category's type, 0 when the type is not known
            int imageResource;
            switch (category.getType()) {
                case "plumbing":
                    imageResource = 2131231369;
                    break;
                case "repair":
                    imageResource = 2131231370;
                    break;
                case "repair_technic":
                    imageResource = 2131231371;
                    break;
                case "consulting":
                    imageResource = 2131231365;
                    break;
                case "electric":
                    imageResource = 2131231366;
                    break;
                case "legal":
                    imageResource = 2131231367;
                    break;
                case "carpentry":
                    imageResource = 2131231363;
                    break;
                case "other":
                    imageResource = 2131231368;
                    break;
                case "cleaning":
                    imageResource = 2131231364;
                    break;
                case "sanitary":
                    imageResource = 2131231372;
                    break;
                // An unknown type still produces a model, with image 0, so no category is dropped
                // from the result.
                default:
                    imageResource = 0;
                    break;
            }
            // The type string is passed on unchanged, next to the image chosen for it.
            destination.add(new MainCategoryPresentationModel(category.getTitle(), category.getType(), imageResource, category.getTextAreaPlaceHolder(), category.getSubCategoryKey()));
        }
        return destination;
    }
}
