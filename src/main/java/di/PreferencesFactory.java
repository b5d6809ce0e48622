/*
 * Builds a preferences object from an Android Context on each get(): index 0 a
 * MarketplaceSharedPreferences, 1 an UpdatingSharedPreferences, any other index a SecurePrefs. The
 * context is read anew from contextProvider on every call and nothing is kept.
 */
package di;

import android.content.Context;

import app.selratra.ru.selratra.data.local.sharedpreferences.MarketplaceSharedPreferences;
import app.selratra.ru.selratra.data.local.sharedpreferences.UpdatingSharedPreferences;

import app.secure.SecurePrefs;

import core.AppModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory
  implements Factory {

  public final int providerIndex;

  public final Provider<Context> contextProvider;

  /**
   * Fixes providerIndex at 2, which reaches the default branch and so yields SecurePrefs.
   */
  public PreferencesFactory(Provider<Context> contextProvider) {
  this.providerIndex = 2;
  this.contextProvider = contextProvider;
  }

  public PreferencesFactory(
    AppModule module,
  Provider<Context> contextProvider,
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
        // contextProvider is typed Provider<Context>, so no cast is needed here, unlike the raw
        // providers in the other factories.
        Context context = this.contextProvider.get();
        return new MarketplaceSharedPreferences(context);
    }
    case 1: {
        Context context = this.contextProvider.get();
        return new UpdatingSharedPreferences(context);
    }
    default:
    {
        Context context = this.contextProvider.get();
        return new SecurePrefs(context);
    }
  }
  }
}
