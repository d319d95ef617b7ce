/*
 * Downloads a package list with weights and expands it into the owning AdScreen's packageList.
 * doInBackground reads it off the UI thread. onPostExecute, which AsyncTask runs on the UI thread,
 * parses it, sets listReady and calls pickOnlinePackage.
 */
package ads.banner;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Async task that fetches home_ads.txt from remote.
 * Format: package1 count1 package2 count2 ...
 */
class AdListFetchTask extends AsyncTask {
    final AdScreen owner;

    public AdListFetchTask(AdScreen screen) {
        owner = screen;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The String[] given to execute arrives as this array. Its first element is a base URL
        // that must end in a slash, because the file name is appended directly.
        String[] strArr = (String[]) objArr;
        String resultBuffer = "";
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new URL(strArr[0] + "home_ads.txt").openStream()))) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined with no separator, so the whole list is split later as one
                // space-separated string.
                resultBuffer = resultBuffer + line;
            }
            return resultBuffer;
        } catch (Exception e) {
            // A failed read returns whatever was read so far. An empty result makes onPostExecute
            // do nothing, which leaves listReady false so a later worker fetches again.
            return resultBuffer;
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        String str;
        if (obj != null && !(str = (String) obj).isEmpty()) {
            try {
                // Tokens alternate package and count: "a 3 b 1" adds a three times and b once.
                String[] parts = str.split(" ");
                int len = parts.length;
                int i = 0;
                while (i < len) {
                    try {
                        int count;
                        try {
                            count = Integer.parseInt(parts[i + 1]);
                        } catch (NumberFormatException e) {
                            // A non-numeric count adds nothing for that package.
                            count = 0;
                        }
                        int j = 0;
                        while (j < count) {
                            try {
                                owner.packageList.add(parts[i]);
                                j++;
                            } catch (Exception e) {
                                break;
                            }
                        }
                        i += 2;
                    } catch (Exception e) {
                        // A package with no count after it throws on parts[i + 1], and stepping by
                        // two then ends the loop.
                        i += 2;
                    }
                }
                if (owner.packageList != null) {
                    owner.listReady = true;
                }
                owner.pickOnlinePackage();
            } catch (Exception e) {
            }
        }
    }
}
