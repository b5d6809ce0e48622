/*
 * Supplies the data-binding mapper list: each call to a returns a fresh one-element list holding
 * the base-adapters DataBinderMapperImpl.
 */
package app.selratra.ru.selratra;

import a1.a_2;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

  static {
    new SparseIntArray(0);
  }

  @Override
  public final List a() {
    ArrayList arrayList = new ArrayList(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
}
