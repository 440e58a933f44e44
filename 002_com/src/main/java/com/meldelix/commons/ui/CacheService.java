/*
 * Shares two-tier byte caches, made of an in-memory LruCache weighed in bytes and an optional
 * DiskLruCache, among any number of callers. bindService finds or creates one CacheServiceImpl per
 * equal CacheSpec in a static registry, then gives each distinct binder object its own
 * CacheService handle; get and put on a handle go to that shared implementation. Unbinding clears
 * the handle, and when an implementation's last binder leaves, its caches are evicted and closed
 * and it is dropped from the registry. Both tiers are created lazily on first use, each guarded by
 * its own lock, and reads fall back from memory to disk, copying disk hits into memory.
 */
package com.meldelix.commons.ui;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;

import com.meldelix.sdk.PathSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CacheService
{
    /**
     * Registry of live implementations, at most one per equal CacheSpec; every access holds its
     * monitor, which also serializes bind and unbind on the implementations.
     */
    private static final List<CacheServiceImpl> INSTANCES = new ArrayList<CacheServiceImpl>();

    /**
     * Returns this binder's handle on the shared cache matching spec. Because CacheSpec.equals
     * ignores the size limits, a later spec with the same namespace, name and path but other
     * limits reuses the first implementation and keeps its limits. Binding the same binder object
     * twice returns the same handle.
     */
    public static CacheService bindService(Context context, Object binder, CacheSpec spec)
    {
        if (context == null)
        {
            throw new NullPointerException("context == null");
        }
        else if (binder == null)
        {
            throw new NullPointerException("binder == null");
        }
        else if(spec == null)
        {
            throw new NullPointerException("spec == null");
        }
        
        synchronized (INSTANCES)
        {
            CacheServiceImpl instance = null;
            CacheService service = null;
            
            for (int index = 0; index < INSTANCES.size(); ++index)
            {
                CacheServiceImpl que = INSTANCES.get(index);
                if (spec.equals(que.mSpec))
                {
                    instance = que;
                    break;
                }
            }
            
            if (instance == null)
            {
                instance = new CacheServiceImpl(context, spec);
                INSTANCES.add(instance);
            }

            service = instance.bind(binder);
            return service;
        }
    }

    /**
     * Detaches binder from every implementation it is bound to, dropping each one that is left
     * with no binders.
     */
    public static void unbindService(Object binder)
    {
        if (binder == null)
        {
            throw new NullPointerException("binder == null");
        }
        
        synchronized (INSTANCES)
        {
            // Iterates backward so that removing an implementation does not shift the entries
            // still to be visited.
            for (int index = INSTANCES.size() - 1; index >= 0; --index)
            {
                CacheServiceImpl instance = INSTANCES.get(index);
                // unbind returns true only after it has stopped an implementation with no binders
                // left, so the stopped instance must leave the registry.
                if (instance.unbind(binder))
                {
                    INSTANCES.remove(instance);
                }
            }
        }
    }
    
    /**
     * Detaches binder only from the first implementation whose spec equals spec; the loop stops
     * there whether or not the binder was bound to it.
     */
    public static void unbindService(Object binder, CacheSpec spec)
    {
        if (binder == null)
        {
            throw new NullPointerException("binder == null");
        }
        else if(spec == null)
        {
            throw new NullPointerException("spec == null");
        }
        
        synchronized (INSTANCES)
        {
            for (int index = 0; index < INSTANCES.size(); ++index)
            {
                CacheServiceImpl instance = INSTANCES.get(index);
                if (spec.equals(instance.mSpec))
                {
                    if (instance.unbind(binder))
                    {
                        // Removing during a forward loop does not skip entries here because the
                        // break follows straight after.
                        INSTANCES.remove(instance);
                    }
                    
                    break;
                }
            }
        }
    }
    
    /**
     * The caller this handle was made for; bind and unbind compare it with ==, not equals.
     */
    private final Object mBinder;
    /**
     * Set to null by unbind, after which isBound is false, get returns null and put does nothing.
     */
    private CacheServiceImpl mService;

    private CacheService(CacheServiceImpl service, Object binder)
    {
        if (binder == null)
        {
            throw new NullPointerException("binder == null");
        }
        
        mService = service;
        mBinder = binder;
    }
    
    public boolean isBound()
    {
        return mService != null;
    }

    public byte[] get(String key)
    {
        // Read once into a local so that an unbind between the null check and the call cannot
        // cause a NullPointerException here.
        CacheServiceImpl service = mService;
        return (service != null) ?
               service.get(key, true) : null;
    }
    
    /**
     * Passing false limits the lookup to the memory tier.
     */
    public byte[] get(String key, boolean allowDiskAccess)
    {
        CacheServiceImpl service = mService;
        return (service != null) ?
               service.get(key, allowDiskAccess) : null;
    }
    
    public void put(String key, byte[] bytes)
    {
        CacheServiceImpl service = mService;
        if (service != null)
        {
            service.put(key, bytes, true);
        }
    }

    /**
     * Passing false stores the bytes in the memory tier only.
     */
    public void put(String key, byte[] bytes, boolean allowWriteToDisk)
    {
        CacheServiceImpl service = mService;
        if (service != null)
        {
            service.put(key, bytes, allowWriteToDisk);
        }
    }

    /**
     * Holds the caches for one CacheSpec and the handles bound to it; once mClosed is set, both
     * lazy getters return null and every get or put skips the caches.
     */
    static class CacheServiceImpl
    {
        private static final String LOG_TAG = "MeldelixImageDownloadService";
        /**
         * Stored as the application context because the instance lives in a static registry beyond
         * any single caller.
         */
        private final Context mContext;
        private final CacheSpec mSpec;
        private final List<CacheService> mBindings = new ArrayList<CacheService>();
        private LruCache<String, byte[]> mLruCache;
        private final Object mDiskLock = new Object();
        private final Object mLruCacheLock = new Object();
        private DiskLruCache mDiskCache;
        private boolean mClosed = false;

        private CacheServiceImpl(Context context, CacheSpec spec)
        {
            if (context == null)
            {
                throw new NullPointerException("context == null");
            }
            else if (spec == null)
            {
                throw new NullPointerException("spec == null");
            }

            mContext = context.getApplicationContext();
            mSpec = spec;
        }

        /**
         * Maps any key to URL-safe Base64 of its UTF-8 bytes with no line breaks, so the disk
         * entry name is one token of letters, digits, '-', '_' and '=' padding.
         */
        private final static String getDiskImageKey(final String imageURL) throws UnsupportedEncodingException
        {
            return Base64.encodeToString(imageURL.getBytes("utf-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        }

        /**
         * Opens the disk cache on first call; callers hold mDiskLock. Returns null after stop, for
         * memory-only specs whose path is null, or when opening fails; a failed open leaves
         * mDiskCache null, so the next call tries again.
         */
        private DiskLruCache getDiskLruCache()
        {
            if (mClosed)
            {
                return null;
            }
            
            if (mDiskCache == null)
            {
                File cachePath = mSpec.getAbsolutePath(mContext);
                if (cachePath != null)
                {
                    try
                    {
                        // App version 1 and one value per entry, so stream index 0 is the only
                        // stream read and written below; mMaxOnDisk is the byte limit.
                        mDiskCache = DiskLruCache.open(cachePath, 1, 1, mSpec.mMaxOnDisk);
                    }
                    catch (IOException e)
                    {
                        Log.w(LOG_TAG, "Unable to create disk cache at " + cachePath.getPath(), e);
                    }
                }
            }
            return mDiskCache;
        }

        /**
         * Returns null after stop or when mMaxInMemory is zero or negative, which disables the
         * memory tier; callers hold mLruCacheLock.
         */
        private LruCache<String, byte[]> getLruCache()
        {
            if (mClosed ||
                mSpec.mMaxInMemory <= 0)
            {
                return null;
            }
            else if (mLruCache == null)
            {
                mLruCache = new LruCache<String, byte[]>(mSpec.mMaxInMemory)
                {
                    @Override
                    protected int sizeOf(String key, byte[] value)
                    {
                        // Entries are weighed by byte length, so mMaxInMemory is a byte budget:
                        // with 4 * ONE_MB, four 1 MB arrays fit and a fifth evicts the least
                        // recently used one.
                        return value.length;
                    }
                };
            }
            
            return mLruCache;
        }
        
        /**
         * Called under the INSTANCES lock; returns the existing handle for this binder or adds a
         * new one.
         */
        private CacheService bind(Object binder)
        {
            CacheService service = null;
            for (int index = 0; index < mBindings.size(); ++index)
            {
                CacheService template = mBindings.get(index);
                if (template.mBinder == binder)
                {
                    service = template;
                    break;
                }
            }
            
            if (service == null)
            {
                service = new CacheService(this, binder);
                mBindings.add(service);
            }
            
            return service;
        }
        
        /**
         * Clears the matching handle and removes it from the list. Returns true, after stopping,
         * whenever no bindings remain, even if binder was never bound here.
         */
        private boolean unbind(Object binder)
        {
            for (int index = 0; index < mBindings.size(); ++index)
            {
                CacheService service = mBindings.get(index);
                if (service.mBinder == binder)
                {
                    service.mService = null;
                    mBindings.remove(index);
                    break;
                }
            }
            
            if (mBindings.size() == 0)
            {
                stop();
                return true;
            }
            
            return false;
        }

        /**
         * mClosed is set before the caches are torn down so the lazy getters return null instead
         * of re-creating them.
         */
        private void stop()
        {
            mClosed = true;
            synchronized (mLruCacheLock)
            {
                if (mLruCache != null)
                {
                    mLruCache.evictAll();
                    mLruCache = null;
                }
            }
            
            synchronized (mDiskLock)
            {
                if (mDiskCache != null)
                {
                    try
                    {
                        mDiskCache.close();
                    }
                    catch (IOException e)
                    {
                        Log.w(LOG_TAG, "Error closing diskCache", e);
                    }
                    finally
                    {
                        // Cleared in finally so that a failed close still leaves no closed cache
                        // to be used again.
                        mDiskCache = null;
                    }
                }
            }
        }
        
        /**
         * Checks memory first, then disk only on a memory miss with allowDiskAccess true.
         */
        public byte[] get(String key, boolean allowDiskAccess)
        {
            if (key == null)
            {
                throw new NullPointerException("key == null");
            }

            byte[] data = null;

            // The memory lock is released before the disk lock is taken, so get never holds both
            // locks at once.
            synchronized (mLruCacheLock)
            {
                LruCache<String, byte[]> cache = getLruCache();
                if (cache != null)
                {
                    data = cache.get(key);
                }
            }
            
            if (data == null && allowDiskAccess)
            {
                synchronized (mDiskLock)
                {
                    DiskLruCache cache = getDiskLruCache();
                    if (cache != null)
                    {
                        try
                        {
                            // A null snapshot means no entry exists for the encoded key, and data
                            // stays null.
                            DiskLruCache.Snapshot record = cache.get(getDiskImageKey(key));
                            if (record != null)
                            {
                                InputStream input = null;
    
                                try
                                {
                                    input = record.getInputStream(0);
                                    if (input != null)
                                    {
                                        ByteArrayOutputStream bytebuffer = new ByteArrayOutputStream();
                                        byte[] inputBuffer = new byte[1024];
                                        int len = 0;
    
                                        // Copies the whole entry in 1 KB chunks until read returns
                                        // -1; a 2500-byte entry takes reads of 1024, 1024 and 452
                                        // bytes.
                                        while ((len = input.read(inputBuffer)) >= 0)
                                        {
                                            bytebuffer.write(inputBuffer, 0, len);
                                        }
    
                                        // Assigned only after the full stream is read, so a
                                        // failure midway never returns partial bytes.
                                        data = bytebuffer.toByteArray();
                                    }
                                }
                                finally
                                {
                                    if (input != null)
                                    {
                                        input.close();
                                        input = null;
                                    }
                                }
                            }
                        }
                        catch (IOException e)
                        {
                            // Read failures are logged and treated as a miss.
                            Log.e(LOG_TAG, "Error to loading cached value for key: " + key, e);
                        }
                    }
                }
                
                // Promote the disk hit into the memory cache only
                if (data != null)
                {
                    put(key, data, false);
                }
            }

            return data;
        }

        /**
         * Writes to memory, then to disk only when allowed and possible.
         */
        public void put(String key, byte[] bytes, boolean allowWriteToDisk)
        {
            if (key == null)
            {
                throw new NullPointerException("key == null");
            }
    
            // Null bytes are ignored without touching either tier, so put cannot be used to remove
            // an entry.
            if (bytes == null)
            {
                return;
            }
    
            synchronized (mLruCacheLock)
            {
                LruCache<String, byte[]> cache = getLruCache();
                if (cache != null)
                {
                    cache.put(key, bytes);
                }
            }
    
            if (allowWriteToDisk)
            {
                synchronized (mDiskLock)
                {
                    DiskLruCache cache = getDiskLruCache();
                    // The cache is checked first: memory-only specs have a null mFilePath, and the
                    // short circuit keeps isStorageTypeWritable from being called on it.
                    if (cache == null ||
                        !mSpec.mFilePath.isStorageTypeWritable())
                    {
                        return;
                    }
                    
                    DiskLruCache.Editor edit = null;
    
                    try
                    {
                        edit = cache.edit(getDiskImageKey(key));
                    }
                    catch (IOException e1)
                    {
                        Log.w(LOG_TAG, "Error caching value for key: " + key, e1);
                        return;
                    }
    
                    // Set only once commit returns, so the inner finally aborts the edit whenever
                    // write or commit throws.
                    boolean editSuccess = false;
                    try
                    {
                        // The cache is flushed even when writing or aborting fails
                        try
                        {
                            try
                            {
                                OutputStream outputStream = edit.newOutputStream(0);
                                try
                                {
                                    outputStream.write(bytes);
            
                                    edit.commit();
                                    editSuccess = true;
                                }
                                finally
                                {
                                    // The stream is closed after commit, whether the write
                                    // succeeded or not.
                                    outputStream.close();
                                }
                            }
                            finally
                            {
                                if (!editSuccess)
                                {
                                    edit.abort();
                                }
                            }
                        }
                        finally
                        {
                            cache.flush();
                        }
                    }
                    catch (IOException e)
                    {
                        // Any IOException from writing, committing, aborting or flushing ends
                        // here; the memory tier already holds the bytes.
                        Log.w(LOG_TAG, "Error caching value for key: " + key, e);
                    }
    
                }
            }
        }
    }

    /**
     * Identifies a cache by namespace, name and storage path and carries its size limits; it is
     * the key used to share implementations.
     */
    public static class CacheSpec
    {
        public static final int ONE_MB = 1024 * 1024;
        public static final int ONE_KB = 1024;
        /**
         * Inserted between the platform storage directory and the namespace directory.
         */
        private static final String StorageSubdirectory = "com.meldelix.CacheService";
        private final String mCacheName;
        final String mCacheNamespace;
        private final PathSpec mFilePath;
        private final long mMaxOnDisk;
        private final int mMaxInMemory;

        /**
         * Defaults to external storage and the cache directory.
         */
        public CacheSpec(String cacheNamespace, String cacheName, long maxOnDisk, int maxInMemory)
        {
            this(cacheNamespace, cacheName, PathSpec.StorageType.EXTERNAL, PathSpec.StorageDirectory.CACHE, maxOnDisk, maxInMemory);
        }
        
        public CacheSpec(String cacheNamespace, String cacheName, PathSpec.StorageType storageType, long maxOnDisk, int maxInMemory)
        {
            this(cacheNamespace, cacheName, storageType, PathSpec.StorageDirectory.CACHE, maxOnDisk, maxInMemory);
        }
        
        public CacheSpec(String cacheNamespace, String cacheName, PathSpec.StorageDirectory storageDirectory, long maxOnDisk, int maxInMemory)
        {
            this(cacheNamespace, cacheName, PathSpec.StorageType.EXTERNAL, storageDirectory, maxOnDisk, maxInMemory);
        }
        
        /**
         * Disk-backed spec: maxOnDisk must be positive, while maxInMemory may be zero or negative,
         * which leaves only the disk tier.
         */
        public CacheSpec(String cacheNamespace, String cacheName, PathSpec.StorageType storageType, PathSpec.StorageDirectory storageDirectory, long maxOnDisk, int maxInMemory)
        {
            if (cacheNamespace == null)
            {
                throw new NullPointerException("cacheNamespace == null");
            }
            else if (cacheName == null)
            {
                throw new NullPointerException("cacheName == null");
            }
            else if (maxOnDisk <= 0)
            {
                throw new IllegalArgumentException("maxOnDisk <= 0");
            }
            
            mCacheNamespace = cacheNamespace;
            mCacheName = cacheName;
            mFilePath = new PathSpec(cacheName, storageType, storageDirectory)
            {
                @Override
                protected File getStorageDirectory(Context context)
                {
                    // A null base directory is passed through, so no disk cache is opened for this
                    // spec.
                    File baseDirectory = super.getStorageDirectory(context);
                    if (baseDirectory == null)
                    {
                        return null;
                    }

                    File location = new File(baseDirectory, StorageSubdirectory);
                    // Final layout: <storage dir>/com.meldelix.CacheService/<namespace>. The
                    // cacheName is passed to PathSpec.
                    return new File(location, mCacheNamespace);
                }
            };
            mMaxOnDisk = maxOnDisk;
            mMaxInMemory = maxInMemory;
        }

        /**
         * Memory-only spec: with no path, getAbsolutePath returns null and no disk cache is ever
         * opened, so maxInMemory must be positive.
         */
        public CacheSpec(String cacheNamespace, String cacheName, int maxInMemory)
        {
            if (cacheNamespace == null)
            {
                throw new NullPointerException("cacheNamespace == null");
            }
            else if (cacheName == null)
            {
                throw new NullPointerException("cacheName == null");
            }
            else if (maxInMemory <= 0)
            {
                throw new IllegalArgumentException("maxInMemory <= 0");
            }
            
            mCacheNamespace = cacheNamespace;
            mCacheName = cacheName;
            mFilePath = null;
            mMaxOnDisk = 0;
            mMaxInMemory = maxInMemory;
        }

        /**
         * Returns null for memory-only specs, which is how the disk tier is switched off.
         */
        public File getAbsolutePath(Context context)
        {
            return (mFilePath == null) ? null : mFilePath.getAbsolutePath(context);
        }

        /**
         * Compares namespace, name and path but not the size limits; path equality rests on
         * PathSpec.equals. Memory-only specs have a null path, so they equal only other
         * memory-only specs with the same namespace and name.
         */
        @Override
        public boolean equals(Object o)
        {
            if (o == this)
            {
                return true;
            }

            if ((o == null) ||
                !(o instanceof CacheSpec))
            {
                return false;
            }

            CacheSpec test = (CacheSpec)o;
            if (((test.mCacheNamespace == null)
                    ? (mCacheNamespace != null) : !test.mCacheNamespace.equals(mCacheNamespace))
             || ((test.mCacheName == null)
                    ? (mCacheName != null) : !test.mCacheName.equals(mCacheName))
             || ((test.mFilePath == null)
                    ? (mFilePath != null) : !test.mFilePath.equals(mFilePath)))
            {
                return false;
            }

            return true;
        }

        /**
         * Leaves out cacheName, which stays consistent with equals since equal specs share
         * namespace and path; specs differing only in name get the same hash.
         */
        @Override
        public int hashCode()
        {
            return ((mCacheNamespace == null) ? 0 : mCacheNamespace.hashCode()) +
                   ((mFilePath != null) ? mFilePath.hashCode() : 0);
        }
    }
}
