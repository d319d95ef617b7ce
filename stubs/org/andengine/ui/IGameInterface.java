// Stand-in for AndEngine's IGameInterface: the game's startup steps and their callbacks.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Declares only the startup steps; AndEngine's interface also has pause, resume and destroy
 * callbacks.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback cb) throws IOException;

    void onCreateScene(OnCreateSceneCallback cb) throws IOException;

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback cb) throws IOException;

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
