/*
 * Holds a SurfaceView, and the surface callbacks and the start call can arrive in either order.
 * Each one records its half and calls startIfReady, which attaches the camera to the surface
 * holder and starts the preview only once both are present. stop halts the preview and drops the
 * camera without releasing it; QRScannerActivity releases it.
 */
package com.selvifen.selvifen.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Shows a camera's preview frames on a SurfaceView. The preview starts once both the camera is
 * given and the surface exists.
 */
public class CameraSourcePreview extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    public void start(Camera camera) {
        this.camera = camera;
        startIfReady();
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            // Clearing the field means a later surfaceCreated will not restart a camera that was
            // stopped.
            camera = null;
        }
    }

    private void startIfReady() {
        if (camera == null || !surfaceAvailable) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e("Selvifen", "Could not start the camera preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
        startIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; stopping the preview is left to stop.
        surfaceAvailable = false;
    }
}
