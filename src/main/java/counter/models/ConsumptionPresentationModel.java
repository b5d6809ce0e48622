/*
 * Immutable value holding a list of years and a list of CounterPresentationModel, one entry per
 * year's counters. equals, hashCode and toString are built from both fields, as in a data class.
 */
package counter.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumptionPresentationModel {
   public final List years;
   public final ArrayList<CounterPresentationModel> counters;

   public ConsumptionPresentationModel(ArrayList counters, List years) {
      Intrinsics.checkNotNullParameter(years, "years");
      this.years = years;
      // Only years is null-checked. counters must also be non-null, because equals and hashCode
      // call methods on it directly.
      this.counters = counters;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other instanceof ConsumptionPresentationModel) {
            ConsumptionPresentationModel model = (ConsumptionPresentationModel)other;
            if(Intrinsics.areEqual(this.years, model.years) && this.counters.equals(model.counters)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is years.hashCode() * 31 + counters.hashCode(), so swapping the contents of the
      // two lists changes the hash.
      return this.counters.hashCode() + this.years.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ConsumptionPresentationModel(years=");
      builder.append(this.years);
      builder.append(", counters=");
      builder.append(this.counters);
      builder.append(')');
      return builder.toString();
   }
}
