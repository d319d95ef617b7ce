/*
 * Move animation for AdScreen that, once finished, reports the slide end to the owner's tracker
 * with empty strings and then starts the next ad load: online when the owner's onlineShowing flag
 * is set, offline otherwise.
 */
package ads.banner;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

class SlideModifier extends MoveModifier {
        final AdScreen owner;

        SlideModifier(AdScreen owner, float duration, float fromX, float toX, float fromY, float toY, IEaseFunction easeFunction) {
            super(duration, fromX, toX, fromY, toY, easeFunction);
            this.owner = owner;
        }

        @Override
        protected void onModifierFinished(IEntity item) {
            super.onModifierFinished(item);
            this.owner.tracker.trackSlideEnd("", "");
            if (this.owner.onlineShowing) {
            	this.owner.beginOnlineLoad();
			} else {
				this.owner.loadOfflineAd();
			}
        }

        @Override
        protected void onModifierStarted(IEntity item) {
            super.onModifierStarted(item);
        }
    }
