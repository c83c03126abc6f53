/*
 * Checks two pieces of app-wide wiring under Robolectric, which creates App from the manifest for
 * each test. One test asks DialogCreator for a loading dialog in a plain AppCompatActivity. The
 * other feeds BaseViewModel.launch a failing response built by hand and inspects both callbacks
 * and the view status LiveData.
 */
package com.yc.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.solviza.argc.common.dialog.DialogCreator;
import com.solviza.argc.http.Resource;
import com.solviza.argc.http.Status;
import com.special.core.base.IBaseResponse;
import com.special.core.viewmodel.BaseViewModel;
import com.yc.travel.dialog.CommonProcessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** App.onCreate (run from the manifest) hands DialogCreator the app's own loading dialog. */
    @Test
    public void appSetsItsLoadingDialog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(DialogCreator.createLoadingDialog(activity) instanceof CommonProcessDialog);
    }

    /** A response that is not a success reaches the error callback with its code and message, and the view status turns ERROR. */
    @Test
    public void failedResponseReachesOnError() {
        BaseViewModel vm = new BaseViewModel();
        List<Object> got = new ArrayList<>();
        // The request lambda takes the coroutine scope and continuation and returns the response
        // at once; isSuccess false routes it to the third lambda, which records code then message,
        // while the success lambda must add nothing.
        vm.launch((scope, cont) -> new IBaseResponse<String>() {
            public Integer code() { return 40001; }
            public String msg() { return "session expired"; }
            public String data() { return null; }
            public boolean isSuccess() { return false; }
        }, data -> { got.add(data); return Unit.INSTANCE; }, (code, msg) -> { got.add(code); got.add(msg); return Unit.INSTANCE; });
        // Idling runs whatever launch posted to the main looper before the list and status are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(40001, "session expired"), got);
        assertEquals(Status.ERROR, ((Resource<?>) vm.getViewStatus().getValue()).status);
    }
}
