/*
 * Shows a custom toast, centred vertically, with a success or failure icon and a message. The
 * layout is inflated through the current activity's inflater. The toast is set to LENGTH_LONG, but
 * a Timer cancels it after 1000 ms, so it stays up for about one second.
 */
package com.galletec.club.module_base.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.R;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.Utils;

public class WzqUtils {
  /**
   * 弹窗任务是否成功
   */
  public static void showToast(Boolean state, String content) {
    final Toast toast = new Toast(Utils.getContext());
    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    // A current activity must exist in AppManager, because the layout is inflated through it even
    // though the Toast uses the app context.
    LayoutInflater inflater = AppManager.getAppManager().currentActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.lucency_dialog_layout_h, null);
    TextView textView = (TextView) view.findViewById(R.id.d_content);
    ImageView img = (ImageView) view.findViewById(R.id.d_img);
    textView.setText(content);
    toast.setView(view);
    // state is a Boolean object, so a null value fails here when it is unboxed.
    if (state) {
      img.setImageResource(R.drawable.success_icon);
    } else {
      img.setImageResource(R.drawable.fail_icon);
    }
    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
    // The shown toast is also passed to VdsAgent.
    VdsAgent.showToast(toast);
    new Timer().schedule(new TimerTask() {
      public void run() {
        toast.cancel();
      }
    }, 1000);
  }
}
