/*
 * Opens an asset image for AdScreen textures: variant 0 gives gfx/install.png, variant 1
 * gfx/yes.png, and any other variant the owner's imagePath as it stands when open is called.
 */
package ads.banner;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class ImageStreamOpener implements IInputStreamOpener {

		public final int variant;
		final AdScreen owner;

		public ImageStreamOpener(AdScreen owner, int variant) {
			this.owner = owner;
			this.variant = variant;
		}
		
		@Override
		public InputStream open() throws IOException {
			switch (variant) {
			case 0:
				return owner.activity.getAssets().open("gfx/install.png");
			case 1:
				return owner.activity.getAssets().open("gfx/yes.png");
			default:
				return owner.activity.getAssets().open(owner.imagePath);
			}
		}
		
	}
