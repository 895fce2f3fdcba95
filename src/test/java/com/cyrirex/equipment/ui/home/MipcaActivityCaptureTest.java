/*
 * Robolectric test of MipcaActivityCapture that feeds preview frames straight to the camera's
 * callback. A blank frame must start nothing and keep the screen open. A frame carrying a QR code
 * must open MipcaActivityCaptureDetail with the decoded text and finish the capture screen.
 * frame() builds these frames at the camera's preview size, drawing codes with ZXing's
 * QRCodeWriter.
 */
package com.cyrirex.equipment.ui.home;

import android.Manifest;
import android.hardware.Camera;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@SuppressWarnings("deprecation")
public class MipcaActivityCaptureTest extends AppTestCase {

    /** An NV21 preview frame of the camera's preview size, white, with the text's QR code drawn in if given. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size Y plane followed by a half-size interleaved chroma plane; for a
        // 640x480 preview, 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Y at 0xff makes every pixel white, and chroma at 0x80 is neutral, so the frame has no
        // colour.
        Arrays.fill(frame, 0, size.width * size.height, (byte) 0xff);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        if (text != null) {
            // The code is drawn 20 pixels smaller than the short side and centred; for 640x480
            // that gives side 460, left 90, top 10.
            int side = Math.min(size.width, size.height) - 20;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        // Dark modules set Y to 0 (black). Only the Y plane is written, with the
                        // preview width as the row stride.
                        frame[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    @Test
    public void aCodeInThePreviewOpensTheScanResult() throws Exception {
        // The camera permission is granted before the start, so the activity has the camera it
        // reads from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MipcaActivityCapture capture = start(MipcaActivityCapture.class);

        shadowOf(capture.camera).invokePreviewCallback(frame(capture.camera, null));
        // A blank frame must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(capture.isFinishing());

        shadowOf(capture.camera).invokePreviewCallback(frame(capture.camera, "TG-2017-0042"));
        android.content.Intent result = nextStarted();
        assertEquals(MipcaActivityCaptureDetail.class.getName(), result.getComponent().getClassName());
        assertEquals("TG-2017-0042", result.getStringExtra("result"));
        assertTrue(capture.isFinishing());

        MipcaActivityCaptureDetail detail = start(MipcaActivityCaptureDetail.class, result);
        assertEquals("扫描结果", ((TextView) detail.findViewById(R.id.tv_atissue)).getText().toString());
    }
}
