/*
 * Groups form input checks and permission requests. RxPermissions calls pass grant results back
 * through PermissionsCallBack, and regex helpers validate phone numbers, account names and
 * passwords. addPhoneGap formats a number for display, and whatIsInput shows a toast naming the
 * kind of text in an EditText. The helpers are stateless and independent.
 */
package com.galletec.club.module_base.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {

    /**
     * 申请单个权限
     *
     * @param activity
     * @param permission
     * @param permissionsCallBack
     */
    public static void requestOnePermissions(FragmentActivity activity, String permission, PermissionsCallBack permissionsCallBack) {
        // The result arrives asynchronously through the subscription; a null callback simply drops
        // it.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (permissionsCallBack != null) {
                    permissionsCallBack.callBack(aBoolean);
                }
            }
        });


    }


    public static void requestCusPermissions(FragmentActivity activity, String[] permissions, PermissionsCallBack permissionsCallBack) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission per requested name, so the callback runs once per
        // entry. Unlike requestOnePermissions, the callback is not null-checked here, so it must
        // be non-null.
        rxPermissions.requestEach(permissions)
                .subscribe(permission -> {
                    Log.i("********", "" + permission);
                    permissionsCallBack.callBack(permission.name, permission.granted, permission.shouldShowRequestPermissionRationale);
                    if (!permission.granted && permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.i("********shouldShowRequestPermissionRationale", "" + permission);
                    }
                });


    }


    public static String addPhoneGap(String phone) {
        if (phone == null || TextUtils.isEmpty(phone)) {
            return "";
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < phone.length(); i++) {
            int start = i;
            int end = i + 1;
            list.add(phone.substring(start, end));
            // Spaces go after the third and seventh characters, so "13812345678" becomes "138 1234
            // 5678"; shorter input gets only the gaps it reaches, e.g. "1381" gives "138 1".
            if (i == 2 || i == 6) {
                list.add(" ");
            }
        }

        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 验证手机号码
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        } else if (mobiles.length() != 11) {
            return false;
        } else if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            String telRegex = "^[1]\\d{10}$";//"[1]"代表第1位为数字1，"\\d{10}"代表后面是可以是0～9的数字，有10位。
            return mobiles.matches(telRegex);
        }
    }

    /**
     * str must not be null; the regex limits the whole string to ASCII letters and digits, so
     * "abc1" passes while "" and "ab c" fail.
     */
    public static boolean isLetterOrDigit(String str) {
        boolean tag = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetterOrDigit(str.charAt(i))) {
                tag = true;
            }
        }
        return tag && str.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * 字符包括：小写字母，数字，下划线，减号，@&=（需同时含字母、数字和符号），
     * 或3-20位的字母、数字、下划线
     *
     * @return
     */
    public static boolean isLetterOrDigitAndNum(String str) {
        boolean tag = false, flag = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                tag = true;
            } else if (Character.isLetter(str.charAt(i))) {
                flag = true;
            }
        }
        // The first pattern allows only lowercase letters, digits and _-@&=, with at least one
        // from each group; the second allows 3 to 20 letters, digits or underscores. The loop
        // flags reject strings with no letter or digit, so "___" fails, while "a1_" passes by the
        // first pattern.
        return (tag || flag) && (str.matches("^(?=.*?[a-z])(?=.*?[0-9])(?=.*?[_\\-@&=])[a-z0-9_\\-@&=]+$")
                || str.matches("^\\w{3,20}$"));
    }

    public static boolean isLetterDigit(String str) {
        boolean tag = false, flag = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                tag = true;
            } else if (Character.isLetter(str.charAt(i))) {
                flag = true;
            }
        }
        return (tag || flag) && str.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * 密码包含大小写字母、数字，必须包含
     *
     * @param str
     * @return
     */
    public static boolean isContainAll(String str) {
        boolean tagDigit = false, tagSmall = false, tagBig = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                tagDigit = true;
            } else if (Character.isLowerCase(str.charAt(i))) {
                tagSmall = true;
            } else if (Character.isUpperCase(str.charAt(i))) {
                tagBig = true;
            }
        }
        // A digit, a lowercase and an uppercase letter must each appear, with nothing outside
        // ASCII letters and digits, so "Abc123" passes and "abc123" fails.
        return tagDigit && tagSmall && tagBig && str.matches("^[a-zA-Z0-9]+$");
    }

    public static void whatIsInput(Context context, EditText editText) {
        String str = editText.getText().toString();
        // "[0-9]*" also matches empty text, so an empty field shows the digits toast.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            Toast.makeText(context, "输入的是数字", Toast.LENGTH_SHORT).show();
        }
        // matches() tests the whole text, so this pattern and the Chinese-character one fire only
        // when the field holds exactly one such character; "ab" shows no toast.
        pattern = Pattern.compile("[a-zA-Z]");
        isNum = pattern.matcher(str);
        if (isNum.matches()) {
            Toast.makeText(context, "输入的是字母", Toast.LENGTH_SHORT).show();
        }
        pattern = Pattern.compile("[\u4E00-\u9FA5]");
        isNum = pattern.matcher(str);
        if (isNum.matches()) {
            Toast.makeText(context, "输入的是汉字", Toast.LENGTH_SHORT).show();
        }
    }

}
