/*
 * Builds a dialog in code whose title, content, checkbox and button row all start hidden, each
 * becoming visible only when its setter runs, so a caller shows just the parts it configures. User
 * actions are reported to the JavaScript side as JSON objects tagged by type. Link taps and
 * checkbox changes use invokeAndKeepAlive so the same callback can fire many times, while a button
 * tap uses invoke and then dismisses the dialog. Checkbox and button colors are parsed by
 * WXResourceUtils, with black passed as the fallback.
 */
package uni.dcloud.io.uniplugin_richalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXResourceUtils;

/**
 * 富文本弹窗：标题、内容(可含链接)、复选框和按钮，点击结果通过 JSCallback 回传
 */
public class RichAlert extends Dialog {

    /**
     * Key names for reading title settings; the button and checkbox objects below reuse the keys
     * title and color inside their own JSON.
     */
    public static String TITLE = "title", TITLE_COLOR = "titleColor";
    private static final String BUTTON_TITLE = "title", BUTTON_COLOR = "color", CHECKBOX_TITLE = "title", CHECKBOX_COLOR = "color", CHECKBOX_SELECTED = "isSelected";

    private final LinearLayout buttonBar;
    private final TextView titleView;
    private final TextView contentView;
    private final CheckBox checkBox;

    public RichAlert(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, dp(8), 0, dp(8));
        contentView.setVisibility(View.GONE);
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        checkBox = new CheckBox(context);
        checkBox.setVisibility(View.GONE);
        root.addView(checkBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setVisibility(View.GONE);
        root.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /**
     * Overloads Dialog.setTitle with a color and an alignment; align goes through gravity, so null
     * or unknown values give START.
     */
    public void setTitle(String title, int color, String align) {
        titleView.setText(title);
        titleView.setTextColor(color);
        titleView.setGravity(gravity(align));
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * 内容可为 html，点击其中的链接回传 {type:"a", url}
     */
    public void setContent(String content, int color, String align, final JSCallback jsCallback) {
        // Any '<' sends the text through Html.fromHtml, a plain "a < b" included; null content
        // throws at contains.
        if (content.contains("<")) {
            SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(content));
            // Each URLSpan is replaced by a ClickableSpan over the same range, so a tap goes to
            // the JavaScript callback instead of the URLSpan's own click handling.
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // Start and end are read before removeSpan, because a removed span no longer has a
                // position.
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        JSONObject res = new JSONObject();
                        res.put("type", "a");
                        res.put("url", url);
                        jsCallback.invokeAndKeepAlive(res);
                    }
                }, start, end, 0);
            }
            contentView.setText(text);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setText(content);
        }
        contentView.setTextColor(color);
        contentView.setGravity(gravity(align));
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 复选框 {title, color, isSelected}，勾选变化回传 {type:"checkBox", isSelected}
     */
    public void setCheckBox(JSONObject data, final JSCallback jsCallback) {
        checkBox.setText(data.getString(CHECKBOX_TITLE));
        checkBox.setTextColor(WXResourceUtils.getColor(data.getString(CHECKBOX_COLOR), Color.BLACK));
        // The checked state is set before the listener is attached, so the first setup does not
        // report the initial value; a missing isSelected reads as false.
        checkBox.setChecked(data.getBooleanValue(CHECKBOX_SELECTED));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JSONObject res = new JSONObject();
                res.put("type", "checkBox");
                res.put("isSelected", isChecked);
                jsCallback.invokeAndKeepAlive(res);
            }
        });
        checkBox.setVisibility(View.VISIBLE);
    }

    /**
     * 按钮 [{title, color}]，点击回传 {type:"button", index, title} 并关闭弹窗
     */
    public void setButtons(JSONArray buttons, final JSCallback jsCallback) {
        // Clearing first lets setButtons run again without duplicating buttons.
        buttonBar.removeAllViews();
        for (int i = 0; i < buttons.size(); i++) {
            JSONObject button = buttons.getJSONObject(i);
            // A final copy of i for the listener; the second button, for example, reports index 1.
            final int index = i;
            final String title = button.getString(BUTTON_TITLE);
            TextView view = new TextView(getContext());
            view.setText(title);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(WXResourceUtils.getColor(button.getString(BUTTON_COLOR), Color.BLACK));
            view.setPadding(dp(12), dp(10), dp(12), dp(10));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject res = new JSONObject();
                    res.put("type", "button");
                    res.put("index", index);
                    res.put("title", title);
                    // Uses invoke, not invokeAndKeepAlive, and then dismisses the dialog, so each
                    // button click closes it after one report.
                    jsCallback.invoke(res);
                    dismiss();
                }
            });
            buttonBar.addView(view);
        }
        // An empty array leaves the row hidden.
        buttonBar.setVisibility(buttons.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 弹窗位置：top、bottom，其余居中
     */
    public void setPosition(String position) {
        Window window = getWindow();
        // Positioning is skipped when there is no window.
        if (window == null) {
            return;
        }
        // Comparing from the literal lets a null position fall through to CENTER without throwing.
        if ("top".equals(position)) {
            window.setGravity(Gravity.TOP);
        } else if ("bottom".equals(position)) {
            window.setGravity(Gravity.BOTTOM);
        } else {
            window.setGravity(Gravity.CENTER);
        }
    }

    private int gravity(String align) {
        // Must come before the switch, since switching on a null String throws; both null and ""
        // give START.
        if (TextUtils.isEmpty(align)) {
            return Gravity.START;
        }
        // Only "center" and "right" change the alignment; "left" or any other value, such as
        // "justify", gives START.
        switch (align) {
            case "center":
                return Gravity.CENTER_HORIZONTAL;
            case "right":
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels using the display density and truncates, so dp(10) gives 15 at
        // density 1.5 and 13 at density 1.33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
