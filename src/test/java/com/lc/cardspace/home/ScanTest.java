/*
 * Tests the code scanner by feeding it camera frames through the static
 * ScanQRCodeActivity.frameSource supplier, which each test sets and cameraOff clears. The scanner
 * is opened four ways: from the add-friend dialog, from a plain activity through StartActivity
 * with a callback, from the classify tab, and through the album picker. Each test waits until the
 * scanner finishes, or until a toast appears, and then checks the latest toast or the strings
 * collected by the callback. The helpers qr and blank build the frames: a ZXing-encoded QR code of
 * a text, or a plain white picture with nothing to find.
 */
package com.lc.cardspace.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddFriendActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.lc.cardspace.fragment.ClassfyFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a code; the camera's frames come from ScanQRCodeActivity.frameSource. */
public class ScanTest extends AppTest {

    /**
     * Runs after every test because frameSource is static: a supplier left set by one test would
     * keep feeding its frames to the scanner of the next.
     */
    @After
    public void cameraOff() {
        ScanQRCodeActivity.frameSource = null;
    }

    @Test
    public void aCodeScannedForAddingAFriendReachesItsCallback() throws Exception {
        // Grants the camera permission in the shadow application before the scanner opens.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Every frame pulled returns the same code, so the first frame read already holds it.
        ScanQRCodeActivity.frameSource = () -> qr("friend:13800001111");
        AddFriendActivity friends = start(AddFriendActivity.class);
        tap(friends.findViewById(R.id.rl_ewm));
        // The QR entry only opens a dialog, and the scanner starts from the affirm button of the
        // latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_iv_bg));

        ScanQRCodeActivity scan = follow(ScanQRCodeActivity.class);
        // The scanner finishes once it has read a code, and here the read text is expected as the
        // latest toast.
        until("the code read", scan::isFinishing);
        assertEquals("friend:13800001111", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void framesWithoutACodeKeepTheScannerOpenUntilOneShowsACode() throws Exception {
        AtomicInteger frames = new AtomicInteger();
        // incrementAndGet yields 1, 2 and 3 for the first three frames, all below 4, so these are
        // blank. The fourth frame is the first to carry the code.
        ScanQRCodeActivity.frameSource = () -> frames.incrementAndGet() < 4 ? blank() : qr("goods:88");
        List<String> read = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScanQRCodeActivity.StartActivity(caller, read::add);
        ScanQRCodeActivity scan = follow(ScanQRCodeActivity.class);

        // After three blank frames, the scanner must still be open, waiting for a frame with a
        // code.
        until("three frames seen", () -> frames.get() >= 3);
        assertFalse(scan.isFinishing());
        until("the code read", scan::isFinishing);
        settle();
        // Exactly one entry means the callback answered once, with the fourth frame's text.
        assertEquals(1, read.size());
        assertEquals("goods:88", read.get(0));
    }

    @Test
    public void aScannerTurnedBeforeACodeStillAnswersItsCaller() throws Exception {
        List<String> read = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScanQRCodeActivity.StartActivity(caller, read::add);
        // Builds the scanner from the very intent StartActivity launched, so that it belongs to
        // the caller's callback.
        ActivityController<ScanQRCodeActivity> scan = Robolectric.buildActivity(ScanQRCodeActivity.class,
                started(ScanQRCodeActivity.class)).setup();
        // Recreates the activity, as a rotation would. frameSource is still null here, because
        // cameraOff cleared it, so no code can have been read before the new instance exists.
        scan.recreate();

        // Only after the recreate does the source give a code, so the callback must reach the new
        // instance.
        ScanQRCodeActivity.frameSource = () -> qr("goods:88");
        until("the code read", () -> scan.get().isFinishing());
        settle();
        assertEquals(1, read.size());
        assertEquals("goods:88", read.get(0));
        // An activity built by a controller is not torn down on its own, so the test ends its
        // lifecycle by hand.
        scan.pause().stop().destroy();
    }

    @Test
    public void withoutACallbackTheScannerOfTheClassifyTabShowsTheText() throws Exception {
        ScanQRCodeActivity.frameSource = () -> qr("https://shop.example/pay?store=9");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> read = new ArrayList<>();
        // Registers a callback for another caller first. The scanner opened afterwards from the
        // classify tab must not deliver its text to this callback.
        ScanQRCodeActivity.StartActivity(caller, read::add);
        // Drops the intent from the earlier StartActivity, so that follow picks up the scanner
        // started by the classify tab.
        shadowOf(app()).clearNextStartedActivities();

        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassfyFragment()).commitNow();
        tap(tab.findViewById(R.id.classfy_qr));
        ScanQRCodeActivity scan = follow(ScanQRCodeActivity.class);
        until("the code read", scan::isFinishing);
        assertEquals("https://shop.example/pay?store=9", ShadowToast.getTextOfLatestToast());
        assertTrue("an earlier caller's callback must not answer", read.isEmpty());
    }

    @Test
    public void anAlbumPictureWithoutACodeSaysSo() throws Exception {
        ScanQRCodeActivity scan = start(ScanQRCodeActivity.class);
        assertTrue(shown(scan).contains("扫一扫|"));
        // The title's right button opens a picture chooser for a result, and the test intercepts
        // it instead of a gallery.
        tap(scan.findViewById(R.id.title_right_name));
        Intent chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Writes a white PNG into the cache dir and returns it as the chooser's result URI. The
        // picture is real, but it holds no code.
        File picture = new File(app().getCacheDir(), "no-code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blank().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        until("the answer", () -> "未识别到二维码".equals(ShadowToast.getTextOfLatestToast()));
        // A picture without a code leaves the scanner open, so the user can try again.
        assertFalse(scan.isFinishing());
    }

    /** A QR code of the text, black on white, as the camera would see it. */
    private static Bitmap qr(String text) {
        try {
            // Encodes at 240 by 240 pixels, and a true cell in the BitMatrix is a dark module.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major index: pixel (x, y) sits at y * width + x. Both colours are fully
                    // opaque, which keeps the picture like a camera frame.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            // Passes the width as the stride, because the pixel array has no padding between rows.
            bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
            return bitmap;
        } catch (Exception e) {
            // Turns the encoder's checked exception into a test failure, so the helper can be used
            // inside suppliers.
            throw new AssertionError(e);
        }
    }

    /** A white frame: the camera pointed at nothing. */
    private static Bitmap blank() {
        // Uses the same 240 by 240 size as qr, so the two kinds of frame differ only in their
        // content.
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        return bitmap;
    }
}
