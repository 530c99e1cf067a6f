// Stand-in for the old ad SDK, which no registry here serves: an ad that can be loaded.
package com.google.ads;

public interface Ad {
}
