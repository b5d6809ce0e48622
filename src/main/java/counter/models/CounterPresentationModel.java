/*
 * Immutable value pairing a year label with the list of counter data for that year. equals,
 * hashCode and toString use both fields, as in a data class.
 */
package counter.models;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CounterPresentationModel {
   public final ArrayList counterDataSet;
   public final String year;

   public CounterPresentationModel(String year, ArrayList counterDataSet) {
      // year is null-checked but counterDataSet is not. equals and hashCode call counterDataSet
      // directly, so it must be non-null.
      Intrinsics.checkNotNullParameter(year, "year");
      this.year = year;
      this.counterDataSet = counterDataSet;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other instanceof CounterPresentationModel) {
            CounterPresentationModel model = (CounterPresentationModel)other;
            if(Intrinsics.areEqual(this.year, model.year) && this.counterDataSet.equals(model.counterDataSet)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is year.hashCode() * 31 + counterDataSet.hashCode().
      return this.counterDataSet.hashCode() + this.year.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CounterPresentationModel(year=");
      builder.append(this.year);
      builder.append(", counterDataSet=");
      builder.append(this.counterDataSet);
      builder.append(')');
      return builder.toString();
   }
}
