/*
 * Checks the app's dialogs under Robolectric, each shown on a freshly built AppCompatActivity.
 * SwipeDismissDialog is checked for which buttons show, click reporting, closing by itself after
 * its time, and the layout of a wrapped message. CallDialog is checked for its number and buttons,
 * core's MessageDialog for closing before its listener runs, and core's LoadingDialog for showing
 * with its title. Idling the main looper lets posted work, such as the timed close, run inside the
 * test.
 */
package com.solviza.argc.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solviza.argc.common.databinding.SwipeDismissView;
import com.special.core.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArgcDialogsTest {

    /** The banner shows only the buttons that have text, reports the one tapped and closes by itself after its time. */
    @Test
    public void swipeDismissBanner() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Records each button id the listener receives.
        List<Integer> clicks = new ArrayList<>();
        // Only the positive button is given text, so the cancel button is expected to be gone.
        SwipeDismissDialog banner = new SwipeDismissDialog(activity)
                .setTitle("定位偏差").setMessage("精度 120 米").setButton(DialogInterface.BUTTON_POSITIVE, "重试")
                .setOnClickListener((d, which) -> clicks.add(which));
        // Shown for 3000 ms, after which it should close by itself.
        banner.show(3000);
        SwipeDismissView view = banner.getView();
        assertTrue(banner.isShowing());
        assertEquals(View.GONE, view.btnCancel.getVisibility());
        // Tapping confirm reports BUTTON_POSITIVE and closes the banner straight away.
        view.btnConfirm.performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(banner.isShowing());
        // Drains the work still pending from the first showing before the banner is shown again.
        shadowOf(Looper.getMainLooper()).idle();

        banner.show(3000);
        // Four seconds is past the 3000 ms time, so the second showing closes without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(banner.isShowing());
    }

    /** A message that wraps over several lines fits in the banner, above its buttons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipeDismissBannerFitsWrappedMessage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SwipeDismissDialog banner = new SwipeDismissDialog(activity).setTitle("提示")
                .setMessage("打开 Wi-Fi 开关，不用连接上，就可修正当前位置。当前定位信号弱，可能会不准，请到开阔的地方再试一次定位。")
                .setButton(DialogInterface.BUTTON_POSITIVE, "确定");
        // Native graphics mode measures real text, so this long message actually wraps.
        banner.show(3000);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeDismissView view = banner.getView();
        // More than two lines proves that the message wrapped.
        assertTrue(view.tvMsg.getLineCount() > 2);
        // The wrapped message must end at or above the top of the confirm button.
        assertTrue(view.tvMsg.getBottom() <= view.btnConfirm.getTop());
    }

    /** The call dialog shows the number under the message with [取消][拨打]. */
    @Test
    public void callDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CallDialog dialog = new CallDialog(activity);
        dialog.setMessage("联系客服");
        // setPhoneNumber returns the dialog, so show can be chained onto it.
        dialog.setPhoneNumber("400-800-1234").show();
        assertEquals("400-800-1234", dialog.getPhoneNumber());
        // The confirm button carries the call label, and the neutral button is hidden.
        assertEquals("拨打", dialog.getView().btnConfirm.getText().toString());
        assertEquals(View.GONE, dialog.getView().btnNeutral.getVisibility());
    }

    /** core's MessageDialog (on core's BaseDialog) fills its texts and closes before telling the listener. */
    @Test
    public void coreMessageDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // Arguments are title, message, cancel text and confirm text, with false last.
        MessageDialog dialog = new MessageDialog(activity, "提示", "确定退出？", "取消", "退出", false);
        dialog.setDialogOnClickListener(new MessageDialog.OnViewClickListener() {
            // Records whether the dialog was still showing when the listener ran.
            @Override public void onConfirm(View view) { heard.add(dialog.isShowing() ? "open" : "closed"); }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // No ids are used here: the confirm text view is found by position, as the second child of
        // the root's third child.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView confirm = (TextView) ((ViewGroup) root.getChildAt(2)).getChildAt(1);
        assertEquals("退出", confirm.getText().toString());
        confirm.performClick();
        // "closed" means the dialog was dismissed before the listener was told.
        assertEquals(List.of("closed"), heard);
    }

    /** core's LoadingDialog shows (Dialog.show passes a null state) with its title. */
    @Test
    public void coreLoadingDialogShows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // create builds the dialog with its title, and showLoadingDialog then shows it.
        com.special.core.dialog.LoadingDialog dialog = com.special.core.dialog.LoadingDialog.create(activity, "加载中");
        dialog.showLoadingDialog();
        assertTrue(dialog.isShowing());
        // The title given to create appears in tv_loading_text.
        assertEquals("加载中", ((TextView) dialog.findViewById(com.special.core.R.id.tv_loading_text)).getText().toString());
    }
}
