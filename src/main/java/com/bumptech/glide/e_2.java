package com.bumptech.glide;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.form_v2.Form;
import app.selratra.ru.selratra.domain.models.form_v2.Group;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** R8 class-merged project helpers for form groups, buttons and list paging (not a Glide class). */
public final class e_2 {
    private e_2() {
    }

    /** The first button whose destName equals destName, or null. */
    public static Button i(String destName, List<Button> buttons) {
        for (Button button : buttons) {
            if (destName.equals(button.getDestName())) {
                return button;
            }
        }
        return null;
    }

    /** Passes the form's first group with this name to action; does nothing when there is none. */
    public static void F(Form form, String name, Function1<? super Group, ?> action) {
        for (Group group : form.getGroups()) {
            if (name.equals(group.getName())) {
                action.invoke(group);
                return;
            }
        }
    }

    /** Runs onEnd each time a forward scroll reaches the end of the list, vertical or horizontal. */
    public static void u(RecyclerView recyclerView, Function0<?> onEnd) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if ((dy > 0 && !view.canScrollVertically(1)) || (dx > 0 && !view.canScrollHorizontally(1))) {
                    onEnd.invoke();
                }
            }
        });
    }
}
