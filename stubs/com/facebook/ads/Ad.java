// Stand-in for the ad network's SDK (no ad can be had here): only what the activities call.
package com.facebook.ads;

public interface Ad {
}
