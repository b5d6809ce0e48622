/*
 * Converts marketplace categories into presentation models in the same order, adding a drawable
 * resource chosen from each category's type string. Title, type, placeholder text and sub-category
 * key are copied across as they are; only the image is derived.
 */
package service.category;

import app.selratra.ru.selratra.domain.models.marketplace.services.MainCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import categories.MainCategoryPresentationModel;

public final class CategoryMapper {
    public static ArrayList mapCategories(List mainCategories) {
        Intrinsics.checkNotNullParameter(mainCategories, "mainCategories");
        // Pre-sized to the input size because exactly one model is produced per category; an empty
        // input gives an empty list.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainCategories, 10));
        for (MainCategory category : (List<MainCategory>) mainCategories) {
            // drawable for the category's type, 0 when the type is not known
            int imageResource;
            // Matching is exact and case-sensitive because a Java string switch compares with
            // equals, and a null type throws a NullPointerException.
            switch (category.getType()) {
                case "plumbing":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_plumbing;
                    break;
                case "repair":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_repair;
                    break;
                case "repair_technic":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_repair_technic;
                    break;
                case "consulting":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_consulting;
                    break;
                case "electric":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_electric;
                    break;
                case "legal":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_legal;
                    break;
                case "carpentry":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_carpentry;
                    break;
                case "other":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_other;
                    break;
                case "cleaning":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_cleaning;
                    break;
                case "sanitary":
                    imageResource = app.selratra.ru.selratra.R.drawable.ic_marketplace_sanitary;
                    break;
                // Unknown types, including differently cased ones such as "Plumbing", get 0. That
                // is not a valid Android resource id, so callers receive 0 as the absence of an
                // image.
                default:
                    imageResource = 0;
                    break;
            }
            destination.add(new MainCategoryPresentationModel(category.getTitle(), category.getType(), imageResource, category.getTextAreaPlaceHolder(), category.getSubCategoryKey()));
        }
        return destination;
    }
}
