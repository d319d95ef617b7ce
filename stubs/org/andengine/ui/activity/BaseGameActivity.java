// Stand-in for AndEngine's BaseGameActivity: creates the Engine and view, runs the startup steps, starts/stops frames.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Runs resources, scene and populate synchronously inside onCreate, each step handing the next as
 * its callback. AndEngine starts them only once the GL surface exists. Here an IOException becomes
 * a RuntimeException, and only fixed portrait orientation is applied.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    public Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        applyOrientation(mEngine.getEngineOptions());
        onSetContentView();
        try {
            onCreateResources(this::createScene);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void createScene() {
        try {
            onCreateScene(this::populateScene);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void populateScene(Scene scene) {
        mEngine.setScene(scene);
        try {
            onPopulateScene(scene, this::onGameCreated);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyOrientation(EngineOptions options) {
        if (options != null && options.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public Engine onCreateEngine(EngineOptions o) {
        return new Engine(o);
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);
        setContentView(mRenderSurfaceView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onGameCreated() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        mEngine.stop();
        super.onDestroy();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }
}
