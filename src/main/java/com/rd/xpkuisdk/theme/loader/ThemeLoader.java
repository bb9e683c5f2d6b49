/*
 * Builds the list of themes by reading a JSON description from each theme folder that StateTracker
 * lists, and fills each ThemeInfo with its videos, title groups and effects. loadThemes parses
 * only while the static cache is empty, so later calls return the same list until clearCache
 * empties it. For each theme, parseThemeFile runs parseSection on "piantou", then parseEffects on
 * "mid", then parseSection on "end". Each title entry is drawn to a PNG in the theme folder
 * through drawText. Times given in seconds in the JSON are stored as whole milliseconds.
 */
package com.rd.xpkuisdk.theme.loader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.rd.xpkuisdk.manager.StateTracker;
import com.rd.xpkuisdk.theme.model.EffectInfo;
import com.rd.xpkuisdk.theme.model.ThemeInfo;
import com.rd.xpkuisdk.theme.model.TitlesInfo;
import com.rd.xpkuisdk.theme.model.VideoInfo;
import com.rd.xpkuisdk.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeLoader {
    private static ThemeLoader instance;

    /**
     * Static, so every ThemeLoader call shares it. loadThemes returns this list object itself, so
     * anything a caller adds to or removes from the result changes the cache.
     */
    private static ArrayList<ThemeInfo> themes = new ArrayList<>();

    private ThemeLoader() {
    }

    public static ThemeLoader getInstance() {
        if (instance == null)
            instance = new ThemeLoader();
        return instance;
    }

    /**
     * A theme with an empty path is skipped, and so is a theme whose JSON reads as empty. A
     * JSONException drops only the theme that threw it; the loop goes on with the next theme.
     * Parsing writes into the ThemeInfo objects that StateTracker holds, not into copies made
     * here.
     */
    public ArrayList<ThemeInfo> loadThemes() {
        // An empty cache triggers a full parse. If every theme fails, the list stays empty, and
        // the next call parses everything again.
        if (themes.size() == 0) {
            for (ThemeInfo item : StateTracker.getInstance().getThemes()) {
                try {
                    if (!TextUtils.isEmpty(item.getPath())) {
                        if (parseThemeFile(item, item.getPath())) {
                            themes.add(item);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return themes;
    }

    /**
     * Empties the shared cache so the next loadThemes call parses the theme files again.
     */
    public void clearCache() {
        themes.clear();
    }

    /**
     * The JSON file is named after the theme folder. For the path "/x/themes/sunset", it reads
     * "/x/themes/sunset/sunset.json". The method returns false only when that read gives an empty
     * string. A missing "theme" or "music" key throws JSONException. All three sections are
     * optional, because optJSONObject gives null and both helpers accept null.
     */
    private boolean parseThemeFile(ThemeInfo ti, String path) throws JSONException {
        boolean ok = false;
        File file = new File(path);
        String json = FileUtils.readFile(new File(path, file.getName() + ".json").getAbsolutePath());
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject(json);
            ti.setTheme(jsonObject.getString("theme"));
            ti.setMusic(jsonObject.getString("music"));

            // The opening section is parsed with top=true, so its videos are flagged as background
            // and its title group gets mode 0. The end section uses false and mode 2. Items are
            // appended in this order, and ThemeInfo.toMediaObjects keeps that order.
            parseSection(ti, jsonObject.optJSONObject("piantou"), true);
            parseEffects(ti, jsonObject.optJSONObject("mid"));
            parseSection(ti, jsonObject.optJSONObject("end"), false);
            ok = true;
        }
        return ok;
    }

    private void parseSection(ThemeInfo ti, JSONObject jsonObject, boolean top) throws JSONException {
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray("video");
            if (array != null) {
                for (int i = 0, count = array.length(); i < count; i++) {
                    JSONObject section = array.getJSONObject(i);
                    VideoInfo vi = new VideoInfo();
                    // Seconds become milliseconds, and the cast truncates the result: 1.5 gives
                    // 1500, and 0.0004 gives 0.
                    vi.setBegintime((int) (section.getDouble("begintime") * 1000));
                    vi.setDuration((int) (section.getDouble("duration") * 1000));
                    // Both the clip and its music file are resolved against the theme folder, so
                    // the JSON holds only relative names.
                    vi.setSource(new File(ti.getPath(), section.getString("src")).getAbsolutePath());
                    vi.setMusic(new File(ti.getPath(), section.getString("music")).getAbsolutePath());
                    vi.setBackground(top);
                    ti.getVideos().add(vi);
                }
            }

            // All title entries of one section go into a single TitlesInfo. The group duration
            // comes from the section object through optInt, so it is 0 when absent, and it is kept
            // as read, without the seconds-to-milliseconds conversion used for each title.
            array = jsonObject.optJSONArray("titles");
            if (array != null && array.length() > 0) {
                TitlesInfo ti1 = new TitlesInfo();
                ti1.setDuration(jsonObject.optInt("duration"));
                ti1.setMode(top ? 0 : 2);
                parseTitles(ti, array, ti1);

                ti.getTitles().add(ti1);
            }
        }
    }

    /**
     * An entry with an empty "filter" is skipped; a missing "filter" key throws. Every kept effect
     * gets timing and a path relative to the theme folder. A "png" effect also requires images and
     * imageName. A "screen" effect requires filterType and repeat, where only 1 means true. Any
     * other filter value keeps just the shared fields.
     */
    private void parseEffects(ThemeInfo ti, JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject == null ? null : jsonObject.optJSONArray("effects");
        if (array != null) {
            for (int i = 0, count = array.length(); i < count; i++) {
                JSONObject section = array.getJSONObject(i);

                String filter = section.getString("filter");
                if (!TextUtils.isEmpty(filter)) {
                    EffectInfo ei = new EffectInfo();
                    ei.setFilter(filter);
                    ei.setBegintime((int) (section.getDouble("begintime") * 1000));
                    ei.setDuration((int) (section.getDouble("duration") * 1000));
                    ei.setPath(new File(ti.getPath(), section.getString("path")).getAbsolutePath());
                    if ("png".equalsIgnoreCase(filter)) {
                        ei.setImages(section.getInt("images"));
                        ei.setImageName(section.getString("imageName"));
                    } else if ("screen".equalsIgnoreCase(filter)) {
                        ei.setFilterType(section.getString("filterType"));
                        ei.setRepeat(section.getInt("repeat") == 1);
                    }
                    ti.getEffects().add(ei);
                }
            }
        }
    }

    /**
     * Each title's position is given in the JSON as a centre point plus a size, and setBounds
     * turns it into a top-left corner. Animations are optional. An animation's begintime is read
     * with optDouble, so a missing key gives NaN, which the int cast turns into 0. Its length
     * comes from the "time" key.
     */
    private void parseTitles(ThemeInfo ti, JSONArray titles, TitlesInfo ti1) throws JSONException {
        for (int i = 0; i < titles.length(); i++) {
            TitlesInfo.TitleInfo titleInfo = new TitlesInfo.TitleInfo();
            JSONObject section = titles.getJSONObject(i);
            titleInfo.setTitle(section.getString("title"));
            titleInfo.setFont(section.getString("fontname"), section.getInt("fontsize"));

            titleInfo.setBegintime((int) (section.getDouble("begintime") * 1000));
            titleInfo.setDuration((int) (section.getDouble("duration") * 1000));
            titleInfo.setBounds(section.getInt("x"), section.getInt("y"), section.getInt("w"), section.getInt("h"));

            JSONArray sub = section.optJSONArray("animations");
            if (sub != null && sub.length() > 0) {
                ArrayList<TitlesInfo.Animation2> animations = new ArrayList<>();
                for (int j = 0; j < sub.length(); j++) {
                    JSONObject x = sub.getJSONObject(j);
                    TitlesInfo.Animation2 animation2 = new TitlesInfo.Animation2();
                    animation2.setBegintime((int) (x.optDouble("begintime") * 1000));
                    animation2.setDuration((int) (x.getDouble("time") * 1000));

                    // getJSONObject throws on a missing "start" or "end", so both boxes are
                    // required, and a missing one aborts the whole theme.
                    JSONObject s = x.getJSONObject("start");
                    if (s != null) {
                        TitlesInfo.AnimationParam ap = new TitlesInfo.AnimationParam();
                        parseRect(ap, s);
                        animation2.setStart(ap);
                    }

                    s = x.getJSONObject("end");
                    if (s != null) {
                        TitlesInfo.AnimationParam ap = new TitlesInfo.AnimationParam();
                        parseRect(ap, s);
                        animation2.setEnd(ap);
                    }
                    animations.add(animation2);
                }

                titleInfo.setAnimations(animations);
            }

            // This must run after setFont and setBounds, because the image size, the file name and
            // the text size are taken from them.
            renderTitleImage(ti, titleInfo);
            ti1.getTitles().add(titleInfo);
        }
    }

    /**
     * The file name comes from the text's hashCode and the top-left corner, for example
     * "title_<hash>_100_50.png" for left 100 and top 50. An existing file is reused without being
     * redrawn, so a change only to font size or box size at the same text and position keeps the
     * old image. If writing fails, the image path stays unset. createBitmap throws when the width
     * or height is zero or negative.
     */
    private void renderTitleImage(ThemeInfo ti, TitlesInfo.TitleInfo titleInfo) {
        String name = String.format("title_%d_%d_%d.png", titleInfo.getTitle().hashCode(), titleInfo.getLeft(), titleInfo.getTop());
        File file = new File(ti.getPath(), name);
        if (file.exists()) {
            titleInfo.setImagePath(file.getAbsolutePath());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(titleInfo.getWidth(), titleInfo.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(titleInfo.getFontSize());
            // Clears every pixel to fully transparent, so only the white text is opaque in the
            // saved PNG.
            canvas.drawColor(0xFF000000, PorterDuff.Mode.CLEAR);
            drawText(canvas, paint, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), titleInfo.getTitle(), Layout.Alignment.ALIGN_CENTER,
                    TextUtils.TruncateAt.END);

            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value of 0 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                outputStream.close();
                titleInfo.setImagePath(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally frees the pixel memory whether or not the write succeeded;
                // the bitmap is not needed after saving.
                bitmap.recycle();
            }
        }
    }

    /**
     * Converts the centre-based box to a top-left corner in the same way as setBounds. With x 200
     * and w 101, integer division gives left 200 - 50 = 150. Alpha and scale are read as ints,
     * which hasBounceAnimation compares against 0 and 1.
     */
    private void parseRect(TitlesInfo.AnimationParam ap, JSONObject s) throws JSONException {
        ap.left = s.getInt("x");
        ap.top = s.getInt("y");
        ap.width = s.getInt("w");
        ap.height = s.getInt("h");
        ap.left -= ap.width / 2;
        ap.top -= ap.height / 2;
        ap.scale = s.getInt("scale");
        ap.alpha = s.getInt("alpha");
    }

    /**
     * 基于BoringLayout在Android Canvas上绘制单行文字并且可设置对齐方式
     *
     * @param canvas 画布对象
     * @param paint  文字画笔
     * @param bound  文字绘制区域
     * @param text   文字内容
     * @return 绘制文字所占高度
     */
    public static int drawText(Canvas canvas, TextPaint paint, RectF bound,
                               CharSequence text, Layout.Alignment align, TextUtils.TruncateAt eillpsize) {
        // Same as the full overload with centerV false, so the text sits at the top of the bound.
        return drawText(canvas, paint, bound, text, align, eillpsize, false);
    }

    /**
     * 基于BoringLayout在Android Canvas上绘制单行文字并且可设置对齐方式
     *
     * @param canvas 画布对象
     * @param paint  文字画笔
     * @param bound  文字绘制区域
     * @param text   文字内容
     * @return 绘制文字所占高度
     */
    public static int drawText(Canvas canvas,
                               TextPaint paint,
                               RectF bound,
                               CharSequence text,
                               Layout.Alignment align,
                               TextUtils.TruncateAt eillpsize,
                               boolean centerV) {
        // The line is laid out at the bound's width, rounded to an int. Because ellipsizedWidth is
        // that same width, text wider than the bound is cut with an ellipsis at the given
        // position. Horizontal alignment happens inside that width. The returned value is the line
        // height from the font metrics, not the ellipsized text width.
        BoringLayout boringLayout;
        int textdraw;
        float left, top;

        textdraw = Math.round(bound.width());
        BoringLayout.Metrics metric = new RoundedFontMetrics(paint.getFontMetrics());
        // The measured width must be stored before make, because BoringLayout takes the line width
        // from these metrics. ceil keeps the width from being rounded below the real text width.
        metric.width = (int) Math.ceil(paint.measureText(text, 0, text.length()));
        boringLayout = BoringLayout.make(text, paint, textdraw, align, 1, 0, metric, true, eillpsize, textdraw);
        // The variable is reused, and from here on it holds the line height. For metrics top -30
        // and bottom 8, it becomes 38.
        textdraw = Math.abs(metric.bottom - metric.top);

        // Saving and restoring keeps the translate from affecting later drawing on the same
        // canvas.
        canvas.save();

        left = bound.left;
        top = bound.top;

        if (centerV)
            top += (bound.height() - textdraw) / 2.0f;

        canvas.translate(left, top);
        boringLayout.draw(canvas);
        canvas.restore();
        return textdraw;
    }

    /**
     * BoringLayout.Metrics has int fields while Paint.FontMetrics has floats, so each value is
     * rounded to the nearest int. width is left for the caller to set.
     */
    public static class RoundedFontMetrics extends BoringLayout.Metrics {
        public RoundedFontMetrics(Paint.FontMetrics fm) {
            top = Math.round(fm.top);
            bottom = Math.round(fm.bottom);
            ascent = Math.round(fm.ascent);
            leading = Math.round(fm.leading);
            descent = Math.round(fm.descent);
        }
    }
}
