package com.meldelix.sdk.economy.core;

import android.os.Environment;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Describes a file location by storage type, directory kind and a relative path; defaults are
 * external storage and the files directory.
 */
public class PathSpec
{
  /**
   * Directories are cached process-wide after the first lookup and reused for every PathSpec,
   * whatever context is passed later.
   */
  private static File filesDir = null;
  private static File cacheDir = null;
  private static File externalFilesDir = null;
  private static File externalCacheDir = null;
  private final PathSpec.StorageType storageType;
  private final PathSpec.StorageDirectory storageDirectory;
  private final String relativePath;
  
  public PathSpec(String relativePath)
  {
    this(relativePath, PathSpec.StorageType.EXTERNAL, PathSpec.StorageDirectory.FILES);
  }
  
  public PathSpec(String relativePath, PathSpec.StorageType storageType)
  {
    this(relativePath, storageType, PathSpec.StorageDirectory.FILES);
  }
  
  public PathSpec(String relativePath, PathSpec.StorageDirectory storageDirectory)
  {
    this(relativePath, PathSpec.StorageType.EXTERNAL, storageDirectory);
  }
  
  public PathSpec(String relativePath, PathSpec.StorageType storageType, PathSpec.StorageDirectory storageDirectory)
  {
    if (TextUtils.isEmpty(relativePath)) {
      throw new IllegalArgumentException("relativePath == null or empty");
    }
    if (storageType == null) {
      throw new NullPointerException("storageType == null");
    }
    if (storageDirectory == null) {
      throw new NullPointerException("storageDirectory == null");
    }
    this.storageType = storageType;
    this.storageDirectory = storageDirectory;
    this.relativePath = relativePath;
  }
  
  public PathSpec.StorageType getStorageType()
  {
    return this.storageType;
  }
  
  public PathSpec.StorageDirectory getStorageDirectory()
  {
    return this.storageDirectory;
  }
  
  public String getRelativePath()
  {
    return this.relativePath;
  }
  
  public boolean isStorageTypeAvailable()
  {
    return this.storageType.isAvailable();
  }
  
  public boolean isStorageTypeWritable()
  {
    return this.storageType.isWritable();
  }
  
  /**
   * Null when the storage is unavailable or the platform returns no directory.
   */
  public File getAbsolutePath(Context context)
  {
    File directory = getStorageDirectory(context);
    if (directory == null) {
      return null;
    }
    return new File(directory, this.relativePath);
  }
  
  /**
   * A null lookup result is not cached, so it is retried next time.
   */
  protected File getStorageDirectory(Context context)
  {
    File file = null;
    if (this.storageType.isAvailable())
    {
      if (this.storageType == PathSpec.StorageType.INTERNAL)
      {
        if (this.storageDirectory == PathSpec.StorageDirectory.FILES)
        {
          if (filesDir == null)
          {
            file = context.getFilesDir();
            filesDir = file;
          }
          else
          {
            file = filesDir;
          }
        }
        else if (cacheDir == null)
        {
          file = context.getCacheDir();
          cacheDir = file;
        }
        else
        {
          file = cacheDir;
        }
      }
      else if (this.storageDirectory == PathSpec.StorageDirectory.FILES)
      {
        if (externalFilesDir == null)
        {
          file = context.getExternalFilesDir(null);
          externalFilesDir = file;
        }
        else
        {
          file = externalFilesDir;
        }
      }
      else if (externalCacheDir == null)
      {
        file = context.getExternalCacheDir();
        externalCacheDir = file;
      }
      else
      {
        file = externalCacheDir;
      }
    }
    return file;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof PathSpec)) {
      return false;
    }
    PathSpec spec = (PathSpec)other;
    if ((spec.storageType != this.storageType) || (spec.storageDirectory != this.storageDirectory)) {
      return false;
    }
    // relativePath is never null or empty, guaranteed by the constructor.
    return spec.relativePath.equals(this.relativePath);
  }
  
  @Override
  public int hashCode()
  {
    // Consistent with equals, since it uses the same three fields.
    return this.storageType.hashCode() + this.storageDirectory.hashCode() + this.relativePath.hashCode();
  }

    public enum StorageType
    {
      INTERNAL, EXTERNAL;
  
      private StorageType() {}
  
      /**
       * Internal storage is always available; external counts as available when mounted, even
       * read-only.
       */
      public final boolean isAvailable()
      {
        if (this == INTERNAL) {
          return true;
        }
        String state = Environment.getExternalStorageState();
        return ("mounted".equals(state)) || ("mounted_ro".equals(state));
      }
  
      /**
       * External storage must be mounted read-write to be writable.
       */
      public final boolean isWritable()
      {
        return (this == INTERNAL) || ("mounted".equals(Environment.getExternalStorageState()));
      }
    }
}
