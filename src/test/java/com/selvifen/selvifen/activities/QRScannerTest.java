/*
 * Exercises the QR scanner screen with a shadow camera. allowCamera registers a back camera and
 * grants CAMERA. showQr builds a preview frame and feeds it through the camera's preview callback,
 * and the tests check the result the scanner finishes with. showQr reads the scanner's private
 * camera field, so it can only run once the camera is open. The other tests cover back from the
 * displays tab, which returns no code, and the permission path, where no camera opens until CAMERA
 * is granted.
 */
package com.selvifen.selvifen.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QRScannerTest {

    /** A back camera, and the CAMERA permission granted. */
    static void allowCamera() {
        // Registers camera id 0 as a back camera and grants CAMERA. Tests call it before the
        // scanner starts, or before answering its permission request, so there is a camera it may
        // open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Shows the scanner's camera one preview frame, holding a QR code of this text unless it is null. */
    static void showQr(QRScannerActivity scanner, String text) throws WriterException {
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        // The frame is sized from the preview size the scanner set, because the callback expects a
        // full NV21 frame of that size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width, height = size.height;
        // NV21: a white Y plane, then neutral chroma
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        if (text != null) {
            // The code spans three quarters of the shorter side, e.g. 360 for 640x480. It is
            // centred at left 140 and top 60, leaving white margin around it.
            int side = Math.min(width, height) * 3 / 4;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2, top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Each dark module sets only its luma byte to 0; chroma stays neutral, so the
                    // frame remains grey.
                    if (code.get(x, y)) frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        // Hands the frame to the preview callback the scanner registered, as one camera frame.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void theFirstCodeSeenIsReturnedAndTheCameraReleased() throws Exception {
        allowCamera();
        ActivityController<QRScannerActivity> controller = Robolectric.buildActivity(QRScannerActivity.class).setup();
        QRScannerActivity scanner = controller.get();
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        // A blank frame decodes nothing, so the scanner keeps running.
        showQr(scanner, null);
        assertFalse(scanner.isFinishing());

        // Two codes arrive in turn. Only the first may become the result, so the second frame must
        // change nothing.
        showQr(scanner, "SLV-2F6G-9H3J");
        showQr(scanner, "SLV-0000-0000");
        assertTrue(scanner.isFinishing());
        assertEquals(CommonStatusCodes.SUCCESS, shadowOf(scanner).getResultCode());
        assertEquals("SLV-2F6G-9H3J", shadowOf(scanner).getResultIntent().getStringExtra("Barcode"));

        // Pausing after the result must release the same Camera object that was read before the
        // scan.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void backReturnsNothingAndTheDisplaysTabSaysSo() throws Exception {
        AppDriver.fresh();
        MainActivity main = AppDriver.signedInMain();
        allowCamera();
        // The add-device button of the displays tab starts the scanner for a result; follow builds
        // that started scanner.
        main.findViewById(R.id.bottom_navigation_displays).performClick();
        AppDriver.waitUntil(() -> main.findViewById(R.id.add_new_device) != null);
        main.findViewById(R.id.add_new_device).performClick();
        QRScannerActivity scanner = AppDriver.follow(QRScannerActivity.class);
        // Kept so the scanner's result code can be handed back to the main screen with the same
        // request intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        // Back finishes the scanner with no result intent.
        scanner.findViewById(R.id.scanner_back).performClick();
        assertTrue(scanner.isFinishing());
        assertNull(shadowOf(scanner).getResultIntent());
        // Delivering that result code with null data to the main screen must toast the no-code
        // message and start nothing else.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), null);
        assertEquals("No QR Code detected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCameraWaitsForItsPermission() throws Exception {
        // Without allowCamera, setup asks for CAMERA and leaves the camera field null.
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertNull(ReflectionHelpers.getField(scanner, "camera"));

        // A denial toasts the no-permission message and still opens no camera.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(scanner.getString(R.string.no_camera_permission), ShadowToast.getTextOfLatestToast());
        assertNull(ReflectionHelpers.getField(scanner, "camera"));

        // allowCamera first registers a camera, then the same request is answered with GRANTED,
        // which opens the camera.
        allowCamera();
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A frame seen after the late grant is decoded like any other.
        showQr(scanner, "SLV-4K7L-1M5N");
        assertEquals("SLV-4K7L-1M5N", shadowOf(scanner).getResultIntent().getStringExtra("Barcode"));
    }
}
