package app.model;

import java.io.Serializable;
import java.util.Objects;

/** Display hints carried by a File: the horizontal padding in dp of its row, or null to keep the row's own. */
public final class UiDecoration implements Serializable {

    public final Integer paddingHorizontal;

    public UiDecoration(Integer paddingHorizontal) {
        this.paddingHorizontal = paddingHorizontal;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof UiDecoration && Objects.equals(paddingHorizontal, ((UiDecoration) o).paddingHorizontal));
    }

    @Override
    public int hashCode() {
        return paddingHorizontal == null ? 0 : paddingHorizontal.hashCode();
    }

    @Override
    public String toString() {
        return "UiDecoration(paddingHorizontal=" + paddingHorizontal + ")";
    }
}
