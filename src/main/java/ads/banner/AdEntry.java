/*
 * Pairs a package name with the asset path of its offline ad image.
 */
package ads.banner;

public class AdEntry {
	public String  packageName;
    public String  imagePath;
    
    public AdEntry(String packageName,String imagePath){
    	this.packageName = packageName;
    	this.imagePath = imagePath;
    }
}
