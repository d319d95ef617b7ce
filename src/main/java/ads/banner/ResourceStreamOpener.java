/*
 * Opens asset images for textures for two owner kinds: variants 0 and 1 read fixed AdScreen
 * images, while the one-argument constructor fixes variant 2, which reads the manager's
 * offlinePath at open time.
 */
package ads.banner;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class ResourceStreamOpener implements IInputStreamOpener {

		public final int variant;
		/**
		 * Typed Object because it holds either owner; each branch of open casts to the type its
		 * variant needs, so an AdScreen owner must use variant 0 or 1.
		 */
		final Object owner;

		public ResourceStreamOpener(AdScreen owner, int variant) {
			this.owner = owner;
			this.variant = variant;
		}

		// Opens the current offline ad image
		public ResourceStreamOpener(AdBannerManager owner) {
			this.variant = 2;
			this.owner = owner;
		}

		@Override
		public InputStream open() throws IOException {
			switch (variant) {
			case 0:
				return ((AdScreen)owner).activity.getAssets().open("gfx/close.png");
			case 1:
				return ((AdScreen)owner).activity.getAssets().open("gfx/no.png");
			default:
				return ((AdBannerManager)owner).activity.getAssets().open(((AdBannerManager)owner).offlinePath);
			}
		}
		
	}
