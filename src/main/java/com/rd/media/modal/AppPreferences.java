/*
 * Keeps app settings in static fields, loaded from the "default_preferences",
 * "training_preferences", "push_preferences" and "Page_preferences" files and written back as they
 * change. loadPreferences stores the context, and every method that touches storage reads through
 * that context, so it must run before any of them. Most setters update the in-memory field and
 * then commit the value to its file, so the getters stay in step with storage. When the installed
 * version code differs from the stored one, loading resets a fixed set of flags and saves the new
 * code. The page-loading, new-video and current-page values are kept in memory only.
 */
package com.rd.media.modal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rd.util.ActionManager;
import com.rd.model.VideoPlatform;

public class AppPreferences {

   /**
    * Set only by loadPreferences. Every method that opens a preferences file dereferences it.
    */
   private static Context appContext;
   /**
    * Created on the first call to setHaveNewFile or savePageName and reused after that, always
    * pointing at "Page_preferences". setPageName opens its own editor instead.
    */
   private static SharedPreferences.Editor prefsEditor;

   private static boolean showWelcomePage;
   private static boolean uploadBy2g3g;
   private static boolean uploadByLowQuality;
   private static boolean firstRun;
   private static boolean shortcutCreated;
   private static int gifFps;
   /**
    * Holds IQIYI only until loadPreferences runs. From then on it holds the stored platform, or
    * ALIOSS.
    */
   private static VideoPlatform videoPlatform = VideoPlatform.IQIYI;
   private static boolean readOldVideoList;
   private static boolean trainingMainEntryList;
   private static boolean trainingMainEntryNoVideo;
   private static boolean trainingCaptureVideo;
   private static boolean trainingVideoJoin;
   private static int pageUpdateCount;
   private static boolean noTipForGif;
   private static boolean showHelp;
   private static int lastVersionCode;
   private static boolean hasNewVideo;
   private static boolean newLocalVideo;
   private static String deletedVideoVid;
   private static boolean trainingMainHelp;
   private static boolean localVideoAccidentsHint;
   private static boolean pushServe;
   /**
    * Neither this flag nor pageLoaded is saved, so both start as false in each process.
    */
   private static boolean pageLoading = false;
   private static boolean pageLoaded = false;

   private static String pageName;

   private static int currentPageId;

   // Flags that are reset whenever the installed version code changes
   private static final String[] flagKeys = {"m_bShowWelcomePage",
      "m_bShowHelpRedIcon",
      "m_iUpdateCount",
      "m_bTrainingMainEntryNoVideo"
   };

   /**
    * Writes "havenewfile" to "Page_preferences" through the shared editor. No field keeps a copy,
    * and loadPreferences never reads the key back.
    */
   public static void setHaveNewFile(boolean hasNewFile){
      if (prefsEditor == null) {
         prefsEditor = appContext.getSharedPreferences("Page_preferences",
                 Context.MODE_APPEND).edit();
      }
      prefsEditor.putBoolean("havenewfile",hasNewFile);
      prefsEditor.commit();

   }

   public static void setPageLoaded(boolean loaded){
      pageLoaded = loaded;
   }

   public static boolean isPageLoaded(){
      return pageLoaded;
   }

   public static void setPageLoading(boolean loading){
      pageLoading = loading;
   }

   /**
    * The context argument is ignored; the file is opened through appContext. Unlike setPageName,
    * this leaves the pageName field unchanged, so the new name shows up in memory only after the
    * next loadPreferences.
    */
   public static void savePageName(Context context, String name) {
      if (prefsEditor == null) {
         prefsEditor = appContext.getSharedPreferences("Page_preferences",
                 Context.MODE_APPEND).edit();
      }
      prefsEditor.putString("PageName", name);
      prefsEditor.commit();
   }

   /**
    * Loads every cached value from its file and then initialises ActionManager.
    * resetFlagsOnUpgrade runs only after appContext and lastVersionCode are set, because it
    * compares the stored code with the installed one and writes through the context.
    */
   public static void loadPreferences(Context context) {
      AppPreferences.appContext = context;
      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);

      uploadBy2g3g = settings.getBoolean("UploadBy2g3g", false);
      uploadByLowQuality = settings.getBoolean("UploadByLowQuality", false);
      shortcutCreated = settings.getBoolean("shortcutCreated", false);

      // A GIF frame rate of 3 is used when none has been saved.
      gifFps = settings.getInt("GIFFps", 3);

      // The platform is stored as an enum ordinal. WOLE is mapped to ALIOSS in memory only,
      // leaving the stored ordinal as it was. If resolving the ordinal throws, ALIOSS is both used
      // and written back.
      try {
         videoPlatform = VideoPlatform.valueOf(settings.getInt("VideoPlatform",
                 VideoPlatform.ALIOSS.ordinal()));
         if (videoPlatform == VideoPlatform.WOLE) {
            videoPlatform = VideoPlatform.ALIOSS;
         }
      } catch (Exception e) {
         videoPlatform = VideoPlatform.ALIOSS;
         settings.edit().putInt("VideoPlatform", videoPlatform.ordinal()).commit();
      }
      deletedVideoVid = settings.getString("deletedVideoVid", "");
      pageUpdateCount = settings.getInt("updateCount", 0);
      noTipForGif = settings.getBoolean("noTipForGif", false);
      showHelp = settings.getBoolean("showHelp", false);
      // The value is -1 when no version code has been saved, for example on a fresh install, and
      // resetFlagsOnUpgrade treats that as an upgrade.
      lastVersionCode = settings.getInt("code", -1);

      final SharedPreferences trainingSettings = AppPreferences.appContext
              .getSharedPreferences("training_preferences",
                      Context.MODE_APPEND);
      showWelcomePage = trainingSettings.getBoolean("ShowWelcomePage", false);
      // Defaults to true, so the very first launch reads as a first run.
      firstRun = trainingSettings.getBoolean("first", true);
      readOldVideoList = trainingSettings.getBoolean("ReadOldVideoList", false);
      trainingMainEntryList = trainingSettings.getBoolean(
              "TrainingMainEntryList", true);
      trainingMainEntryNoVideo = trainingSettings.getBoolean(
              "TrainingMainEntryNoVideo", false);
      trainingCaptureVideo = trainingSettings.getBoolean("TrainingCaptureVideo",
              true);
      trainingVideoJoin = trainingSettings.getBoolean("TrainingVideoJoin", true);

      // May overwrite showWelcomePage, showHelp, pageUpdateCount and trainingMainEntryNoVideo,
      // which were read just above, through their setters.
      resetFlagsOnUpgrade();

      trainingMainHelp = trainingSettings.getBoolean("TrainingMainHelp", true);
      localVideoAccidentsHint = trainingSettings.getBoolean(
              "LocalVideoAccidentsHint", true);

      final SharedPreferences pushSettings = AppPreferences.appContext
              .getSharedPreferences("push_preferences", Context.MODE_APPEND);
      pushServe = pushSettings.getBoolean("pushServe", true);
      // Returns null when no page name has been saved. The read uses MODE_PRIVATE while the writes
      // use MODE_APPEND; both open the same named file.
      pageName = AppPreferences.appContext
              .getSharedPreferences("Page_preferences", Context.MODE_PRIVATE)
              .getString("PageName",null);
      ActionManager.getInstance().init(appContext);
   }
   
   public static boolean isShowWelcomePage() {
      return showWelcomePage;
   }

   /**
    * Each setter of this kind updates the field first and then commits synchronously with
    * commit(). The boolean result of the commit is not checked.
    */
   public static void setShowWelcomePage(boolean value) {
      showWelcomePage = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("training_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("ShowWelcomePage", value);
      editor.commit();
   }

   public static boolean isFirstRun() {
      return firstRun;
   }

   /**
    * Writes under the key "first" in "training_preferences", the same key loadPreferences reads
    * with a default of true.
    */
   public static void setFirstRun(boolean value) {
      firstRun = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("training_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("first", value);
      editor.commit();
   }

   public static int getGifFps() {
      return gifFps;
   }

   /**
    * No range check is made here; any int is cached and stored as the frame rate.
    */
   public static void setGifFps(int value) {
      gifFps = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putInt("GIFFps", value);
      editor.commit();
   }

   public static VideoPlatform getVideoPlatform() {
      return videoPlatform;
   }

   public static boolean isReadOldVideoList() {
      return readOldVideoList;
   }

   public static void setReadOldVideoList(boolean value) {
      readOldVideoList = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("training_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("ReadOldVideoList", value);
      editor.commit();
   }

   public static void setTrainingMainEntryNoVideo(boolean value) {
      trainingMainEntryNoVideo = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("training_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("TrainingMainEntryNoVideo", value);
      editor.commit();
   }

   /**
    * Only persists "mainActivityEnter". There is no matching field, and loadPreferences does not
    * read this key.
    */
   public static void setMainActivityEnter(boolean value) {
      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("mainActivityEnter", value);
      editor.commit();
   }

   public static void setNoTipForGif(boolean value) {
      noTipForGif = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("noTipForGif", value);
      editor.commit();
   }

   public static boolean isNoTipForGif() {
      return noTipForGif;
   }

   public static void setShowHelp(boolean value) {
      showHelp = value;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("showHelp", value);
      editor.commit();
   }

   /**
    * Called only from resetFlagsOnUpgrade. Saving the current code is what stops the reset from
    * running again on the next load.
    */
   private static void saveLastVersionCode(int code) {
      lastVersionCode = code;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putInt("code", code);
      editor.commit();
   }

   public static void setPageUpdateCount(int count) {
      pageUpdateCount = count;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putInt("updateCount", count);
      editor.commit();
   }

   /**
    * Runs when the stored code is -1 or differs from the installed one. Each key in flagKeys is
    * matched by name to a setter. For example, stored code 5 with installed code 6 turns on the
    * welcome page, the help flag and the no-video training flag, and sets the update count to 0.
    * It then saves 6, so the next load skips the reset.
    */
   private static void resetFlagsOnUpgrade() {
      if (lastVersionCode == -1 || lastVersionCode != getVersionCode()) {
         for (int i = 0; i < flagKeys.length; i++) {
            if (flagKeys[i].equals("m_bShowWelcomePage")) {
               setShowWelcomePage(true);
            } else if (flagKeys[i].equals("m_bShowHelpRedIcon")) {
               setShowHelp(true);
            } else if (flagKeys[i].equals("m_sNoTip")) {
               setNoTipForGif(true);
            } else if (flagKeys[i].equals("m_iUpdateCount")) {
               setPageUpdateCount(0);
            } else if (flagKeys[i].equals("m_bTrainingMainEntryNoVideo")) {
               setTrainingMainEntryNoVideo(true);
            } else if (flagKeys[i].equals("m_bTrainingMainHelp")) {
               setTrainingMainHelp(true);
            } else if (flagKeys[i].equals("m_localVideoAccidentsHint")) {
               setLocalVideoAccidentsHint(true);
            }
         }
         saveLastVersionCode(getVersionCode());
      }

   }

   /**
    * Reads versionCode from the PackageManager entry for the app's own package.
    */
   private static int getVersionCode() {
      PackageManager manager = appContext.getPackageManager();
      PackageInfo info = null;
      try {
         info = manager.getPackageInfo(appContext.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }
      return info.versionCode;
   }

   /**
    * Stores the ordinal, not the name. Reordering the VideoPlatform constants would change which
    * platform a stored number resolves to.
    */
   public static void setVideoPlatform(VideoPlatform platform) {
      videoPlatform = platform;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putInt("VideoPlatform", platform.ordinal());
      editor.commit();
   }

   /**
    * Kept in memory only, not saved.
    */
   public static void setHasNewVideo(boolean newVideo) {
      hasNewVideo = newVideo;
   }

   public static boolean isHasNewVideo() {
      return hasNewVideo;
   }

   /**
    * Commits to "default_preferences" before updating the field. loadPreferences does not restore
    * this value.
    */
   public static void setNewLocalVideo(boolean k) {
      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("newLocalVideo", k);
      editor.commit();
      newLocalVideo = k;
   }

   /**
    * Persisted under "deletedVideoVid" and reloaded by loadPreferences.
    */
   public static void setDeletedVideoVid(String vid) {
      deletedVideoVid = vid;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("default_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putString("deletedVideoVid", deletedVideoVid);
      editor.commit();
   }

   public static void setTrainingMainHelp(boolean v) {
      trainingMainHelp = v;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("training_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("TrainingMainHelp", trainingMainHelp);
      editor.commit();
   }

   public static void setLocalVideoAccidentsHint(boolean v) {
      localVideoAccidentsHint = v;

      final SharedPreferences settings = AppPreferences.appContext
              .getSharedPreferences("training_preferences", Context.MODE_APPEND);
      final SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("LocalVideoAccidentsHint", localVideoAccidentsHint);
      editor.commit();
   }

   /**
    * Updates both the cached name and "Page_preferences", using a fresh editor rather than the
    * shared prefsEditor.
    */
   public static void setPageName(String pageName){
      AppPreferences.pageName = pageName;
      SharedPreferences.Editor editor = AppPreferences.appContext
              .getSharedPreferences("Page_preferences", Context.MODE_APPEND).edit();
      editor.putString("PageName",pageName);
      editor.commit();
   }

   /**
    * Kept in memory only; a new process starts at 0.
    */
   public static void setCurrentPageId(int pageId){
      currentPageId = pageId;
   }

   public static int getCurrentPageId(){
      return  currentPageId;
   }
}
