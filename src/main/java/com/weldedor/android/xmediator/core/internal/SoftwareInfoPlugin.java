/*
 * Reports software details of the device and app as a string map, adding keys as the requested
 * level rises. initialize stores the application and reads the WebView default user agent, and
 * close clears the application again. Each call rebuilds the OS, user agent, country and language
 * entries from the current state, so values read while the application is null come back empty.
 * The installer name is resolved on first use and then cached.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Collects software information (OS version, user agent, locale, installer) whose detail
 * grows with the requested [InfoLevel].
 */
public final class SoftwareInfoPlugin implements ConfigurablePlugin {
  /**
   * Set by initialize and cleared by close. Every reader handles null.
   */
  @Nullable
  public Application application;
  /**
   * Null before initialize runs and reported as an empty string then; a throwing WebSettings call
   * also leaves it empty.
   */
  @Nullable
  public String userAgent;
  @NonNull
  public final InfoLevel defaultLevel;
  /**
   * The lazy value is cached, so a first read before initialize stores unknown for good, and close
   * does not reset it.
   */
  @NotNull
  public final Lazy installerPackage;

  public SoftwareInfoPlugin() {
    this(0);
  }

  // The argument is ignored; the default level is always LOW.
  public SoftwareInfoPlugin(int unused) {
    this.defaultLevel = InfoLevel.LOW;
    this.installerPackage = LazyKt.lazy(() -> resolveInstaller(this));
  }

  /**
   * API 30 and later use getInstallSourceInfo, while older versions use getInstallerPackageName. A
   * null application, a null or empty name, or any exception yields unknown, so the result is
   * never null.
   */
  public static String resolveInstaller(SoftwareInfoPlugin plugin) {
    try {
      Application app = plugin.application;
      String installer;
      if (app == null) {
        installer = null;
      } else if (Build.VERSION.SDK_INT >= 30) {
        installer = app.getPackageManager().getInstallSourceInfo(app.getPackageName()).getInstallingPackageName();
      } else {
        installer = app.getPackageManager().getInstallerPackageName(app.getPackageName());
      }
      if (installer != null && installer.length() != 0) {
        return installer;
      }
    } catch (Exception ignored) {
    }
    return "unknown";
  }

  @Override
  public void close() {
    // Later calls report an empty country and language, while the user agent and cached installer
    // stay as they were.
    this.application = null;
  }

  @Override
  public void initialize(@NonNull final Application application) {
    this.application = application;
    String agent = "";
    try {
      // Wrapped so that a throw here leaves the user agent empty instead of failing initialize.
      agent = WebSettings.getDefaultUserAgent(application);
    } catch (Exception ignored) {
    }
    this.userAgent = agent;
  }

  @Override
  @NonNull
  public Map<String, Object> getProperties(@NonNull AdRequestInfo adRequestInfo) {
    // A request asks for no level, so the default level applies.
    return new LinkedHashMap<>(softwareInfo(InfoLevel.UNSET));
  }

  @NonNull
  public Map<String, String> softwareInfo(@NonNull InfoLevel level) {
    // UNSET means no choice was made and is replaced by defaultLevel, which is LOW.
    if (level == InfoLevel.UNSET) {
      level = this.defaultLevel;
    }
    ParamKey connectionType = ParamKey.CONNECTION_TYPE;
    Locale locale = Locale.US;
    Pair<String, String> osVersion = TuplesKt.to(KeyFormatter.format(locale, "SOFTWARE_OS_VERSION", locale),
        Build.VERSION.RELEASE.toString());
    Pair<String, String> osVersionRelease = TuplesKt.to("SOFTWARE_OS_VERSION_RELEASE".toLowerCase(locale),
        Build.VERSION.RELEASE.toString());
    String agent = this.userAgent;
    Pair<String, String> userAgentPair = TuplesKt.to("SOFTWARE_USER_AGENT".toLowerCase(locale),
        agent == null ? "" : agent);

    Application app = this.application;
    Resources resources;
    Configuration countryConfiguration;
    if (app != null && (resources = app.getResources()) != null) {
      countryConfiguration = resources.getConfiguration();
    } else {
      countryConfiguration = null;
    }
    LocaleList locales;
    Locale firstLocale;
    String country;
    // Any null on the chain from the application to the first locale's country leaves the country
    // empty.
    if (countryConfiguration == null || (locales = countryConfiguration.getLocales()) == null
        || (firstLocale = locales.get(0)) == null || (country = firstLocale.getCountry()) == null) {
      country = "";
    }
    Pair<String, String> countryPair = TuplesKt.to("SOFTWARE_COUNTRY".toLowerCase(locale), country);

    String language = "";
    Configuration languageConfiguration = null;
    Application languageApp = this.application;
    if (languageApp != null) {
      Resources languageResources = languageApp.getResources();
      if (languageResources != null) {
        languageConfiguration = languageResources.getConfiguration();
      }
    }
    // Language follows the same null-safe chain and ends at the first locale's language.
    if (languageConfiguration != null) {
      LocaleList languageLocales = languageConfiguration.getLocales();
      if (languageLocales != null) {
        Locale languageLocale = languageLocales.get(0);
        if (languageLocale != null) {
          String localeLanguage = languageLocale.getLanguage();
          if (localeLanguage != null) {
            language = localeLanguage;
          }
        }
      }
    }
    Pair<String, String> languagePair = TuplesKt.to("SOFTWARE_LANGUAGE".toLowerCase(locale), language);

    Map<String, String> info = MapsKt.mutableMapOf(osVersion, osVersionRelease, userAgentPair, countryPair, languagePair);
    String installer = (String) this.installerPackage.getValue();
    // resolveInstaller never returns null, so the installer key is always present.
    if (installer != null) {
      info.put("INSTALLER_PACKAGE".toLowerCase(locale), installer);
    }

    Map<String, String> mediumInfo = new LinkedHashMap<>();
    // This block fills only for levels whose ordinal is at least 2; lower levels merge an empty
    // map and keep just the base keys.
    if (level.ordinal() >= 2) {
      mediumInfo.put(KeyFormatter.format(locale, "SOFTWARE_OS_VERSION_SECURITY_PATCH", locale),
          Build.VERSION.SECURITY_PATCH.toString());
      mediumInfo.put("SOFTWARE_OS_VERSION_INCREMENTAL".toLowerCase(locale), Build.VERSION.INCREMENTAL.toString());
    }
    Map<String, String> withMedium = MapsKt.plus(info, MapsKt.toMap(mediumInfo));

    Map<String, String> highInfo = new LinkedHashMap<>();
    // Ordinal 3 and above adds the codename and preview SDK entries on top of the level-2 ones.
    if (level.ordinal() >= 3) {
      highInfo.put(KeyFormatter.format(locale, "SOFTWARE_OS_VERSION_CODENAME", locale),
          Build.VERSION.CODENAME.toString());
      highInfo.put("SOFTWARE_OS_VERSION_PREVIEW_SDK_INT".toLowerCase(locale),
          String.valueOf(Build.VERSION.PREVIEW_SDK_INT));
    }
    return MapsKt.plus(withMedium, MapsKt.toMap(highInfo));
  }
}
