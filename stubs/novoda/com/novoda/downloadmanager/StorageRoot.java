// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

/**
 * The directory under which each batch gets a folder named after its id.
 */
public interface StorageRoot {

    String path();
}
