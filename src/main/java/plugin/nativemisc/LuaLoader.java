/*
 * Exposes a Lua module of device, time, sharing and permission helpers to an Android game
 * activity. invoke builds a table of named functions, each an anonymous JavaFunction that either
 * pushes a value itself or forwards the LuaState to a private method that reads its arguments from
 * the stack. Creating the loader starts a background TrueTime initialization; requestRealDateTime
 * reports nothing until that has succeeded, and it sends its result to the callback stored by
 * setRealDateTimeCallback, so that setter must be called first. saveToGallery and
 * requestPermission may defer work to a listener registered with TPNEnvironment, whose request
 * code links the system result back to that listener, which then unregisters itself.
 */
package plugin.nativemisc;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.FileProvider;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.instacart.library.truetime.TrueTime;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaRuntimeException;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.ModuleFunction;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.love2d.android.GameActivity;

import plugin.tpnlibrarybase.LuaCallback;
import plugin.tpnlibrarybase.TPNEnvironmentBase;
import plugin.tpnlibrarybase.TPNPermissionListener;

/**
 * Acts as the module loader: when Lua calls this object it gets back the table built in invoke.
 */
public class LuaLoader implements JavaFunction {

    /**
     * Set only by setRealDateTimeCallback and read only by requestRealDateTime; it stays null
     * until Lua supplies a function, and a later call replaces the earlier one.
     */
    private LuaCallback realDateTimeCallback = null;

    private static final String TAG = "TPNNATIVEMISC";

    /**
     * Runs TrueTime setup off the main thread because initialize performs a network time query; a
     * failure is only logged, which leaves TrueTime uninitialized so requestRealDateTime does
     * nothing.
     */
    private class InitTrueTimeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Queries the given NTP host with logging on and caches the fetched time in the
                // activity's shared preferences.
                TrueTime.build()
                        .withNtpHost("time.google.com")
                        .withLoggingEnabled(true)
                        .withSharedPreferencesCache(TPNEnvironment.getActivity())
                        .withConnectionTimeout(31428)
                        .initialize();
            } catch (Throwable e) {
                // Throwable, not just Exception, is caught so no error from the library escapes
                // the background task.
                e.printStackTrace();
                Log.e(TAG, "something went wrong when trying to initialize TrueTime", e);
            }
            return null;
        }
    }

    public LuaLoader() {
        // Each new loader starts its own initialization task; the outcome is observed only through
        // TrueTime.isInitialized.
        new InitTrueTimeAsyncTask().execute();
    }

    /**
     * Commits the given image to the gallery. This should only be called after permission has been
     * granted.
     * <br><br>
     * After the operation completes, <code>success</code> will be passed to the given callback
     * function. <code>true</code> on success, <code>false</code> on failure.
     */
    private void commitSaveToGallery(byte[] bytes, LuaCallback callback) {
        // Only the date taken and the MIME type are set here; no display name or folder is
        // supplied.
        ContentValues contentValues = new ContentValues();

        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());

        // The type is declared PNG without inspecting the bytes, so callers are expected to pass
        // PNG data.
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        ContentResolver contentResolver = TPNEnvironment.getActivity().getContentResolver();
        // insert creates an empty entry and returns its content URI, or null when the row cannot
        // be created, which is reported to the callback below.
        Uri outputUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (outputUri == null) {
            if (callback != null)
                callback.invokeWithLove(false, "Unable to create output file.");
            return;
        }

        try {
            // try-with-resources closes the stream before success is reported, so the callback
            // fires only after the write has finished.
            try (OutputStream out = contentResolver.openOutputStream(outputUri)) {
                out.write(bytes);
            }

            if (callback != null)
                callback.invokeWithLove(true);
        } catch (FileNotFoundException e) {
            // Both failure branches pass false plus a message with the URI and the exception text;
            // with a null callback every outcome is silent.
            if (callback != null)
                callback.invokeWithLove(false, "Unable to open output file '" + outputUri + "': " + e);
        } catch (IOException e) {
            if (callback != null)
                callback.invokeWithLove(false, "Unable to write output file '" + outputUri + "': " + e);
        }
    }

    /**
     * Converts a UTC instant string ending in Z to the device's default time zone and formats it
     * without offset. Example: an input time of 12:00:00Z on a device at UTC+2 yields the same
     * instant shown as 14:00:00.
     */
    private int convertISODateToTimezone(LuaState L) {
        try {
            String inputDate = L.checkString(1);

            // A string that Instant.parse rejects ends in the catch below, so Lua receives nil
            // instead of an error.
            Instant utcInstant = Instant.parse(inputDate);

            LocalDateTime localDateTime = utcInstant.atZone(ZoneId.systemDefault()).toLocalDateTime();

            // The output carries no zone and no fraction: milliseconds are cut off rather than
            // rounded.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
            String formattedDate = localDateTime.format(formatter);

            L.pushString(formattedDate);

        } catch (Exception e) {
            L.pushNil();
        }

        // One value is returned in every case: the formatted string or nil.
        return 1;
    }



    /**
     * Streams the source into the destination in 1024-byte chunks, overwriting the destination;
     * both streams close even if a read or write throws, and the IOException propagates to the
     * caller.
     */
    private void copyFile(File source, File destination) throws IOException {
        try (InputStream inStream = new FileInputStream(source);
             OutputStream outStream = new FileOutputStream(destination)) {
            byte[] buffer = new byte[1024];

            int n;
            // The loop ends when read returns -1 at the end of the file.
            while ((n = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, n);
            }
        }
    }

    /**
     * These three getters return plain Build fields; invoke pushes their results from anonymous
     * functions rather than exposing them directly.
     */
    private String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    private int getAndroidApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    private String getAndroidModel() {
        return Build.MODEL;
    }

    /**
     * Pushes wall-clock time since the epoch in milliseconds as a Lua number; current values are
     * far below 2^53, so the double holds them exactly.
     */
    private int getTimeInMilli(LuaState L) {
        L.pushNumber(java.lang.System.currentTimeMillis());

        return 1;
    }

    /**
     * Returns no values to Lua; once the background TrueTime task has succeeded, the result goes
     * only to realDateTimeCallback, which must already be set through setRealDateTimeCallback.
     */
    private int requestRealDateTime(LuaState L) {
        if (TrueTime.isInitialized()) {
            // Both times are formatted in the device's default zone with the same pattern, so the
            // two strings differ only by the clock offset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date realDate = TrueTime.now();
            Date deviceDate = new Date();

            String realDateTime = sdf.format(realDate);
            String deviceDateTime = sdf.format(deviceDate);
            // Flags the device clock as wrong when it differs from network time by more than 60
            // whole seconds in either direction; toSeconds truncates, so a 60.9 second gap counts
            // as 60 and is not flagged, while a 61 second gap is.
            Boolean isWrongDateTime = (Math.abs(TimeUnit.MILLISECONDS.toSeconds(deviceDate.getTime() - realDate.getTime())) > 60) ? true : false;

            Log.d(TAG, String.format("requestRealDateTime : realDateTime : %s : deviceDateTime : %s : isWrongDateTime : %s", realDateTime, deviceDateTime, isWrongDateTime.toString()));
            // The map is passed to the callback as its single argument, with these three keys.
            Map<String, Object> dateTimeValues = new HashMap<>();

            dateTimeValues.put("realDateTime", realDateTime);
            dateTimeValues.put("deviceDateTime", deviceDateTime);
            dateTimeValues.put("isWrongDateTime", (boolean) isWrongDateTime);

            realDateTimeCallback.invokeWithLove(dateTimeValues);
        }

        return 0;
    }

    /**
     * Formats the package's first install time as a year-month-day string in the default zone; if
     * the package lookup fails, Lua gets an empty string instead.
     */
    private int getInstallAppDate(LuaState L) {
        Context context = TPNEnvironment.getActivity().getAppContext();
        String installDate = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // firstInstallTime is in epoch milliseconds and keeps the original install time,
            // unchanged by later updates.
            long installLong = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(installLong);
            installDate = dataFormat.format(date);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, String.format("at getInstallAppDate : method in native plugin : exception : %s", e.getMessage()));
            installDate = "";
        }

        L.pushString(installDate);

        return 1;
    }

    /**
     * Both identifier getters push an empty string on this platform, so Lua always receives a
     * string from them.
     */
    private int getIDFV(LuaState L) {
        L.pushString("");

        return 1;
    }

    private int getIDFA(LuaState L) {
        L.pushString("");

        return 1;
    }

    /**
     * Queries the advertising ID synchronously on the calling thread; any exception or a null info
     * object leaves gaid empty.
     */
    private int getGAID(LuaState L) {
        String gaid = "";
        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(TPNEnvironment.getActivity().get());
            gaid = idInfo != null ? idInfo.getId() : "";

            Log.d(TAG, String.format("at getGAID : method in native plugin : gaid : %s", gaid));

        } catch (Exception e) {
            Log.e(TAG, String.format("at getGAID : method in native plugin : exception : %s", e.getMessage()));
        }

        L.pushString(gaid);

        return 1;
    }



    /**
     * Reads the ISO country code of the mobile network the device is registered on, which can be
     * empty when it is not registered.
     */
    private int getCountryCode(LuaState L) {
        TelephonyManager tm = (TelephonyManager) TPNEnvironmentBase.getActivity().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();

        Log.d(TAG, String.format("at getCountryCode : method in native plugin : countryCodeValue : %s", countryCodeValue));

        L.pushString(countryCodeValue);

        return 1;
    }

    /**
     * Pushes only the language part of the default locale, for example en for an English-US
     * locale, with no region.
     */
    public int getDeviceLanguage(LuaState L) {
        L.pushString(Locale.getDefault().getLanguage());

        return 1;
    }

    /**
     * Pushes total RAM in bytes as a Lua number; the long is widened to double, which is exact for
     * any realistic memory size.
     */
    private int getDeviceMemoryTotal(LuaState L) {
        ActivityManager activityManager = (ActivityManager) TPNEnvironment.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        double totalMemory = memoryInfo.totalMem;
        L.pushNumber(totalMemory);

        return 1;
    }

    /**
     * Chooses a banner height from the screen height in dp, then converts it back to pixels.
     * Example: 1920 px at density 3.0 is 640 dp, which falls in the middle band, so 50 dp times
     * 3.0 gives 150 px.
     */
    private int getBannerHeight(LuaState L) {
        DisplayMetrics metrics = TPNEnvironment.getActivity().getResources().getDisplayMetrics();
        // heightPixels follows the current orientation, so a rotated screen can fall into a
        // different band.
        float dpHeight = metrics.heightPixels / metrics.density;
        float bannerHeightDp;

        // Band limits are inclusive: exactly 400 dp gives 32 and exactly 720 dp gives 50.
        if (dpHeight <= 400) {
            bannerHeightDp = 32;
        } else if (dpHeight <= 720) {
            bannerHeightDp = 50;
        } else {
            bannerHeightDp = 90;
        }

        // Convert DP to display pixels.
        float bannerHeightPixels = bannerHeightDp * metrics.density;

        L.pushNumber(bannerHeightPixels);

        return 1;
    }

    /**
     * Pushes true if the named package can be looked up on this device and false when the lookup
     * throws NameNotFoundException; arg 1 is required. On newer Android versions, packages hidden
     * by package visibility rules also report false.
     */
    private int hasAppInstalled(LuaState L) {
        String packageName = L.checkString(1);

        PackageManager packageManager = TPNEnvironment.getActivity().getPackageManager();

        try {
            // GET_ACTIVITIES only adds activity details to a result that is ignored here; only
            // whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, (int) PackageManager.GET_ACTIVITIES);
            L.pushBoolean(true);
        } catch (PackageManager.NameNotFoundException e) {
            L.pushBoolean(false);
        }

        return 1;
    }

    /**
     * Builds and pushes the module table; each entry forwards the same LuaState to the matching
     * method, and its value is returned as the result count.
     */
    @Override
    public int invoke(LuaState L) {
        // These name strings are the Lua-facing API: renaming one breaks Lua callers, while the
        // Java method names can change freely.
        ModuleFunction[] funcs = {
                new ModuleFunction("getDeviceModel", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        L.pushString(getAndroidModel());

                        return 1;
                    }
                }),
                new ModuleFunction("getAndroidApiLevel", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        L.pushInteger(getAndroidApiLevel());

                        return 1;
                    }
                }),
                new ModuleFunction("saveToGallery", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return saveToGallery(L);
                    }
                }),
                new ModuleFunction("getDeviceLanguage", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getDeviceLanguage(L);
                    }
                }),
                new ModuleFunction("showActivityPopup", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return showActivityPopup(L);
                    }
                }),
                new ModuleFunction("hasAppInstalled", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return hasAppInstalled(L);
                    }
                }),
                new ModuleFunction("getDeviceMemoryTotal", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getDeviceMemoryTotal(L);
                    }
                }),
                new ModuleFunction("getBannerHeight", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getBannerHeight(L);
                    }
                }),
                new ModuleFunction("getPlatformVersion", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        L.pushString(getPlatformVersion());

                        return 1;
                    }
                }),
                new ModuleFunction("getCountryCode", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getCountryCode(L);
                    }
                }),
                new ModuleFunction("getInstallAppDate", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getInstallAppDate(L);
                    }
                }),
                new ModuleFunction("getTimeInMilli", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getTimeInMilli(L);
                    }
                }),
                new ModuleFunction("requestRealDateTime", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return requestRealDateTime(L);
                    }
                }),
                new ModuleFunction("setRealDateTimeCallback", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setRealDateTimeCallback(L);
                    }
                }),
                new ModuleFunction("requestPermission", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return requestPermission(L);
                    }
                }),
                new ModuleFunction("convertISODateToTimezone", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return convertISODateToTimezone(L);
                    }
                }),
                new ModuleFunction("getGAID", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getGAID(L);
                    }
                }),
                new ModuleFunction("getIDFV", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getIDFV(L);
                    }
                }),
                new ModuleFunction("getIDFA", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getIDFA(L);
                    }
                })
        };

        return L.pushModuleTable(funcs);
    }

    /**
     * Below API 33 this returns without calling the callback, so Lua code waiting on it gets no
     * answer. From 33 on, arg 1 is the permission name and arg 2 an optional function: an empty
     * name fails, an already granted permission succeeds at once, and otherwise a listener is
     * registered and the system dialog is requested.
     */
    private int requestPermission(LuaState L) {
        // Runtime permission requests are only made on API 33 and above.
        if (Build.VERSION.SDK_INT >= 33) {
            GameActivity activity = TPNEnvironment.getActivity();
            // A missing argument defaults to an empty string, which is rejected below.
            String permission = L.checkString(1, "");
            LuaCallback callback = null;

            if (!L.isNoneOrNil(2)) {
                // A non-nil second argument must be a function; otherwise checkType raises a Lua
                // error before anything is requested.
                L.checkType(2, LuaType.FUNCTION);
                callback = LuaCallback.fromLua(L, 2);
            }

            // trim means a name of only spaces is rejected too, but a name that passes is used
            // untrimmed.
            if (permission.trim().equals("")) {
                Log.e(TAG, "Cannot request an empty permission name.");

                if (callback != null)
                    callback.invokeWithLove(false, "Invalid permission name.");

                return 0;
            }

            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, String.format("Permission already granted : %s", permission));

                if (callback != null)
                    callback.invokeWithLove(true);

                return 0;
            }

            // Local listener holding the permission name and callback; permissionCode is filled in
            // after registration because the code comes from TPNEnvironment.
            class RequestPermissionListener implements TPNPermissionListener {
                private int permissionCode;
                String permissionName;

                RequestPermissionListener(String permissionName, LuaCallback callback) {
                    this.permissionName = permissionName;
                    this.callback = callback;
                }

                private LuaCallback callback;

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    // Results carrying other request codes are ignored, so requests made through
                    // other listeners are not consumed here.
                    if (requestCode == this.permissionCode) {
                        int index = 0;
                        for (String permission : permissions) {
                            // The index check treats a missing grant entry as denied, for example
                            // an empty grantResults when the request is interrupted.
                            boolean granted = index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED;
                            Log.d(TAG, String.format("permission : %s : %s", permission, granted ? "granted" : "denied"));

                            // Only the entry matching the requested name reaches the callback;
                            // others are only logged.
                            if (permission.equals(this.permissionName)) {
                                if (callback != null)
                                    if (granted) {
                                        callback.invokeWithLove(true);
                                    } else {
                                        callback.invokeWithLove(false, "Permission denied.");
                                    }
                            }

                            ++index;
                        }

                        // We can unregister now!
                        TPNEnvironment.unregisterPermissionListeners(this);
                    }
                }
            }

            // Registration comes before the request so the listener is known when the result
            // arrives.
            RequestPermissionListener listener = new RequestPermissionListener(permission, callback);
            int requestCode = TPNEnvironment.registerPermissionListeners(listener);
            // The code is stored before the request is posted; otherwise the listener would
            // compare against its default of 0.
            listener.permissionCode = requestCode;
            final int finalRequestCode = requestCode;

            // Posted to the UI thread, so this method returns before the dialog appears and the
            // callback runs later.
            activity.runOnUiThread(() -> activity.requestPermissions(new String[]{permission}, finalRequestCode));
        }

        return 0;
    }

    /**
     * Takes the value at arg 1 and replaces any earlier callback; requestRealDateTime needs it set
     * before it can deliver a result.
     */
    private int setRealDateTimeCallback(LuaState L) {
        realDateTimeCallback = LuaCallback.fromLua(L, 1);
        return 0;
    }

    /**
     * Attempts to save the given image to the device gallery.
     */
    private int saveToGallery(LuaState L) {
        // Arg 1 is the encoded image bytes and is required; arg 2 is an optional function told the
        // outcome.
        byte[] bytes = L.checkBytes(1);

        LuaCallback callback = null;

        if (!L.isNoneOrNil(2)) {
            L.checkType(2, LuaType.FUNCTION);
            callback = LuaCallback.fromLua(L, 2);
        }

        GameActivity activity = TPNEnvironment.getActivity();
        boolean isStoragePermissionDenied;

        String storagePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // From API 29 on, adding to MediaStore needs no storage permission (and it is never granted).
        isStoragePermissionDenied = Build.VERSION.SDK_INT < 29 && activity.checkSelfPermission(storagePermission) != PackageManager.PERMISSION_GRANTED;

        // If permission was previously granted by the user, save the image immediately. Otherwise,
        // we have to request it.
        if (isStoragePermissionDenied) {

            // Holds the bytes until the permission result arrives, then writes them or reports
            // denial, and unregisters itself whichever answer comes back.
            class WriteStorageListener implements TPNPermissionListener {
                private int writePermissionCode;
                private byte[] bytes;
                private LuaCallback callback;

                WriteStorageListener(byte[] bytes, LuaCallback callback) {
                    this.bytes = bytes;
                    this.callback = callback;
                }

                private void setWritePermissionCode(int requestCode) {
                    this.writePermissionCode = requestCode;
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (requestCode == this.writePermissionCode) {
                        int index = 0;
                        for (String permission : permissions) {
                            // storagePermission is captured from the enclosing method; only its
                            // entry triggers a save.
                            if (permission.equals(storagePermission)) {
                                // A missing result entry counts as denied.
                                if (index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                                    commitSaveToGallery(bytes, callback);
                                } else if (callback != null) {
                                    callback.invokeWithLove(false, "Permission denied.");
                                }
                            }

                            ++index;
                        }

                        // We can unregister now!
                        TPNEnvironment.unregisterPermissionListeners(this);
                    }
                }
            }

            WriteStorageListener listener = new WriteStorageListener(bytes, callback);

            // As in requestPermission, the code is assigned before the request is made so the
            // listener can match the result.
            int requestCode = TPNEnvironment.registerPermissionListeners(listener);
            listener.setWritePermissionCode(requestCode);

            // Unlike requestPermission, this request is made on the calling thread rather than
            // posted to the UI thread.
            activity.requestPermissions(new String[]{storagePermission}, requestCode);
        } else {
            // On API 29 and above, or when permission is already held, the save happens at once,
            // so the callback fires before this method returns.
            commitSaveToGallery(bytes, callback);
        }

        return 0;
    }

    /**
     * Builds a share chooser from a table argument: message goes in the subject extra and url in
     * the text extra; if imagePath is given, the file is copied to the cache and shared as a PNG
     * through the app's file provider, otherwise the type is plain text.
     */
    public int showActivityPopup(LuaState L) {
        Bundle dataBundle = L.checkBundle(1);

        Intent share = new Intent(Intent.ACTION_SEND);

        String textString = dataBundle.getString("message");
        if (textString != null) share.putExtra(Intent.EXTRA_SUBJECT, textString);

        String linkUrl = dataBundle.getString("url");
        if (linkUrl != null) share.putExtra(Intent.EXTRA_TEXT, linkUrl);

        String imagePath = dataBundle.getString("imagePath");
        if (imagePath != null) {
            try {
                // Every share overwrites the same cache file, so a new share replaces the previous
                // image.
                File file = new File(TPNEnvironment.getActivity().getCacheDir(), "sharedImage.png");
                copyFile(new File(imagePath), file);

                // The authority is the package name plus .fileprovider, which must match a
                // provider declared for the app with paths covering the cache directory, or
                // getUriForFile throws.
                Uri uriForFile = FileProvider.getUriForFile(TPNEnvironment.getActivity(), TPNEnvironment.getActivity().getPackageName() + ".fileprovider", file);

                // Grants the receiving app read access to the content URI, since the file sits in
                // the app's private cache.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uriForFile);

                share.setType("image/png");
            } catch (IOException e) {
                // A copy failure is raised as a Lua error rather than returned as a value.
                throw new LuaRuntimeException("Unable to execute copy file: " + e);
            }
        } else {
            share.setType("text/plain");
        }

        // Starts the chooser through the helper below, which skips a null intent.
        safedk_GameActivity_startActivity_7a687f735979d2557a46159a0c5369d7(TPNEnvironment.getActivity(), Intent.createChooser(share, "Share"));

        return 1;
    }
    /**
     * Logs the call, then starts the given intent on the activity unless it is null.
     */
    public static void safedk_GameActivity_startActivity_7a687f735979d2557a46159a0c5369d7(GameActivity gameActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lorg/love2d/android/GameActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return; // Skip the rest of this method
        }
        gameActivity.startActivity(intent);
    }

}
