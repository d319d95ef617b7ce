// Stand-in for AndEngine's Engine: runs frames on the Android main looper, updates handlers and the scene, routes touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long FRAME_MILLIS = 16;

    private final EngineOptions engineOptions;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::runFrame;
    private Scene scene;
    private boolean running;
    private long lastFrameMillis;

    public Engine(EngineOptions options) {
        this.engineOptions = options;
    }

    public EngineOptions getEngineOptions() {
        return engineOptions;
    }

    public Camera getCamera() {
        return engineOptions.getCamera();
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public void registerUpdateHandler(IUpdateHandler h) {
        synchronized (updateHandlers) {
            updateHandlers.add(h);
        }
    }

    public void unregisterUpdateHandler(IUpdateHandler h) {
        synchronized (updateHandlers) {
            updateHandlers.remove(h);
        }
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public void onUpdate(float pSecondsElapsed) {
        List<IUpdateHandler> handlers;
        synchronized (updateHandlers) {
            handlers = new ArrayList<>(updateHandlers);
        }
        for (IUpdateHandler h : handlers) {
            h.onUpdate(pSecondsElapsed);
        }
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        lastFrameMillis = SystemClock.uptimeMillis();
        // Frames run on the Android main looper every 16 ms here, while AndEngine's real engine
        // updates on its own update thread, so a test's looper clock drives every update.
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void runFrame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        onUpdate(seconds);
        if (running) {
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        Camera camera = getCamera();
        if (camera != null && v.getWidth() != 0 && v.getHeight() != 0) {
            // Here the touch reaches the scene at once on the caller's thread after only scaling
            // from view size to camera size, while AndEngine hands it to its touch controller
            // instead.
            x = x * camera.getWidth() / v.getWidth();
            y = y * camera.getHeight() / v.getHeight();
        }
        return onTouchEvent(TouchEvent.obtain(x, y, e.getActionMasked()));
    }

    public boolean onTouchEvent(TouchEvent e) {
        return scene != null && scene.onSceneTouchEvent(e);
    }
}
