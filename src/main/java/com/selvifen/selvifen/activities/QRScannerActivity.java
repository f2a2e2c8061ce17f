/*
 * Runs the camera only while the screen is in the foreground, and ZXing decodes each preview frame
 * until one holds a QR code. The camera opens in onResume, or once the permission is granted, and
 * is released in onPause. startCamera returns early when a camera is already open, so no path
 * opens it twice. The preview callback passes each frame to decode and ends the activity with the
 * first text found.
 */
package com.selvifen.selvifen.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.databinding.ActivityQrscannerBinding;

/**
 * Searches each camera frame for a QR code. The first code found is returned as the String extra
 * "Barcode" with CommonStatusCodes.SUCCESS; back returns nothing.
 */
public class QRScannerActivity extends AppCompatActivity {
    /**
     * Identifies the camera request in onRequestPermissionsResult; results carrying any other code
     * are ignored there.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    private ActivityQrscannerBinding binding;
    private Camera camera;
    /**
     * One reader is reused for every frame; decode resets it after each attempt, whether it
     * succeeds or not.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrscannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.scannerBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults means the request was cancelled; it is handled like a refusal
            // and only shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, R.string.no_camera_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            binding.preview.stop();
            // The callback is cleared before release so no frame reaches decode for a camera that
            // is already released.
            camera.setPreviewCallback(null);
            camera.release();
            // Setting the field back to null lets the next onResume pass the guard in startCamera
            // and open the camera again.
            camera = null;
        }
    }

    private void startCamera() {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        camera.setPreviewCallback((data, frameCamera) -> {
            Camera.Size size = frameCamera.getParameters().getPreviewSize();
            String barcode = decode(data, size.width, size.height);
            // Frames can still arrive after the first result; isFinishing makes setResult and
            // finish run only for that first one.
            if (barcode != null && !isFinishing()) {
                setResult(CommonStatusCodes.SUCCESS, new Intent().putExtra("Barcode", barcode));
                finish();
            }
        });
        binding.preview.start(camera);
    }

    /** The text of a QR code in an NV21 frame, or null when the frame holds none. */
    private String decode(byte[] frame, int width, int height) {
        // The crop covers the whole frame, from the top-left corner at full width and height,
        // without mirroring. Only the leading width × height luminance bytes of the NV21 data are
        // read; for 640 × 480 that is the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // A frame without a QR code makes the reader throw a ReaderException; null here just
            // means the next frame is tried.
            return null;
        } finally {
            reader.reset();
        }
    }
}
