package di;

import android.content.Context;

import app.selratra.ru.selratra.data.local.sharedpreferences.MarketplaceSharedPreferences;
import app.selratra.ru.selratra.data.local.sharedpreferences.UpdatingSharedPreferences;

import app.secure.SecurePrefs;

import core.AppModule;

import fg.b_2;
import fg.c_2;

/**
 * Builds a preferences wrapper around the Context read from contextProvider, with a fresh wrapper
 * on every get() call.
 */
public final class PreferencesFactory
  implements b_2 {

  public final int providerIndex;

  public final c_2 contextProvider;

  /**
   * Fixes the index at 2, which takes the default branch, so this constructor always produces
   * SecurePrefs.
   */
  public PreferencesFactory(c_2 contextProvider) {
  this.providerIndex = 2;
  this.contextProvider = contextProvider;
  }

  public PreferencesFactory(
    AppModule module,
  c_2 contextProvider,
  int providerIndex
  ) {
  this.providerIndex = providerIndex;
  this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
  // providerIndex selects which binding this factory builds
  switch (providerIndex) {
    case 0: {
        Context context = this.contextProvider.r;
        return new MarketplaceSharedPreferences(context);
    }
    case 1: {
        Context context = this.contextProvider.r;
        return new UpdatingSharedPreferences(context);
    }
    // Reached for index 2 and any value other than 0 and 1.
    default:
    {
        Context context = this.contextProvider.r;
        return new SecurePrefs(context);
    }
  }
  }
}
