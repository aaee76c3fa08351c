// Stand-in for FirebaseUI Storage's Glide loader (not served): Glide reads a StorageReference's in-memory bytes.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Each load reads the whole object into memory with getBytes and delivers it on the calling thread
 * through Runnable::run. cancel and cleanup do nothing, whereas the library's fetcher streams the
 * object and can cancel the download.
 */
public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference ref, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(ref), new DataFetcher<InputStream>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                ref.getBytes(Long.MAX_VALUE)
                        .addOnSuccessListener(Runnable::run, bytes -> callback.onDataReady(new ByteArrayInputStream(bytes)))
                        .addOnFailureListener(Runnable::run, callback::onLoadFailed);
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.REMOTE;
            }
        });
    }

    @Override
    public boolean handles(StorageReference ref) {
        return true;
    }
}
