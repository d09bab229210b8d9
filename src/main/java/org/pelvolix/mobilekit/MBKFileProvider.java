package org.pelvolix.mobilekit;

import android.support.v4.content.FileProvider;

/**
 * The project's own file provider, declared in the manifest under its own name so that it does not
 * clash with another library's FileProvider.
 */
public class MBKFileProvider extends FileProvider {
}
