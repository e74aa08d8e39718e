/*
 * Loads map tile bitmaps on a shared thread pool, either over HTTP or from local files, and
 * reports each finished request to registered listeners. Callers build a TileRequest, pass it to
 * downloadRequest or requestToFileDownload, and a UrlTileTask or FileTileTask runs it on the pool.
 * While a task runs, its key (the URL or the file path) sits in currentDownloads, so a second task
 * with the same key returns without work during that time. Each task writes the decoded bitmap and
 * the error flags into the request object itself, then hands that same object to every listener on
 * the worker thread. Listeners tell success from failure by the error and memoryErr flags, not by
 * fileToSave alone.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TileDownloader {
	
    public static final int TILE_DOWNLOAD_THREADS = 18;

    public static final int TILE_DOWNLOAD_SECONDS_TO_WORK = 25;

    private ThreadPoolExecutor executor = null;

    /**
     * Worker threads iterate this list while other threads add or remove listeners, so a
     * copy-on-write list avoids concurrent modification errors.
     */
    private List<TileDownloadListener> callbacks = new CopyOnWriteArrayList<TileDownloadListener>();
    /**
     * Holds the keys of tasks whose run() is in progress, not of tasks still waiting in the queue;
     * it is synchronized because every worker thread adds and removes keys.
     */
    private Set<String> currentDownloads = null;
    
    // 다운로드를 담당할 스레드 객체를 생성한다.
    public TileDownloader(){
        if (executor == null){
            // With 4 processors the pool keeps 4 core threads; because the LinkedBlockingQueue is
            // unbounded, further tasks wait in the queue once those core threads are busy.
            int corePoolSize = Runtime.getRuntime().availableProcessors();
            executor = new ThreadPoolExecutor(
                    corePoolSize, TILE_DOWNLOAD_THREADS,
                    TILE_DOWNLOAD_SECONDS_TO_WORK, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>() );
        }
        // CallerRunsPolicy runs a rejected task on the submitting thread, but it discards the task
        // once the executor has been shut down.
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        currentDownloads = Collections.synchronizedSet(new HashSet<String>());
    }
    
    public TileDownloader(int maxthread){
        if (executor == null){
            // For 8 processors and maxthread 4 this gives core 4 and max 4; maxthread below 1
            // makes ThreadPoolExecutor throw IllegalArgumentException.
            int corePoolSize = Math.min(Runtime.getRuntime().availableProcessors(), maxthread);
            executor = new ThreadPoolExecutor(
                    corePoolSize, maxthread,
                    TILE_DOWNLOAD_SECONDS_TO_WORK, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>() );
        }
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        currentDownloads = Collections.synchronizedSet(new HashSet<String>());
    }
    
    public void threadPoolShutDown() {
    	// Running and queued tasks still finish; later requests are rejected and, under
    	// CallerRunsPolicy, silently discarded.
    	executor.shutdown();
    }
    
    // 스레드풀에 파일다운로드 콜백함수를 추가/삭제시킨다.
    public void addDownloaderMapCallback(TileDownloadListener object){
        callbacks.add(object);
    }

    public void removeDownloaderMapCallback(TileDownloadListener object){
        if (callbacks.size() > 0) {
            // Removing a listener affects later deliveries only, because each task notifies a copy
            // of the list taken when it finishes.
            callbacks.remove(object);
        }
    }

    public List<TileDownloadListener> getDownloaderMapCallback(){
        return callbacks;
    }

    public boolean isFileCurrentDownload(String fileUrl) {
        return currentDownloads.contains(fileUrl);
    }
    
    public boolean isDownLoding() {
    	return !currentDownloads.isEmpty();
    }
    
    // 스레드풀에 지금까지 예약된 작업의 개수를 알아낸다.
    public int getRemainingCount(){
    	// getTaskCount is an approximate total of every task ever scheduled, completed ones
    	// included, narrowed to int.
    	return (int)executor.getTaskCount();
    }
    
    // 현재 스레드풀에 남은 타일요청을 거부한다.
    public void refuseAllPreviousDataRequests(){
        // Only queued tasks are dropped; tasks already running still complete and notify
        // listeners, while the dropped ones never notify.
        while (!executor.getQueue().isEmpty()){
            executor.getQueue().poll();
        }
    }
    
    // 스레드풀에 URL을 통해 타일 다운로드 요청을 한다.
    public void downloadRequest(TileRequest tr){
        if (tr.url == null) return;
        try {
            // This check sees only running tasks, so a URL already queued but not started can be
            // queued again; the second copy exits in run() only if the first is still running
            // then.
            if (!isFileCurrentDownload(tr.url)) {
                UrlTileTask task = new UrlTileTask(tr);
                executor.execute(task);
            }
        } catch (Exception e) {

        } 
    }
    
    // 스레드풀에 file path을 통해 타일 다운로드 요청을 한다.
    public void requestToFileDownload(TileRequest tr){
        // filepath defaults to an empty string, so this returns only when a caller has set it to
        // null.
        if (tr.filepath == null) return;
        try {
            if (!isFileCurrentDownload(tr.filepath)) {
                FileTileTask task = new FileTileTask(tr);
                executor.execute(task);
            }
        } catch (Exception e) {

        }
    }
    
    // 타일 다운로드 요청을 추상화한 객체
    public class TileRequest {
        public final String url;
        public final int xTile;
        public final int yTile;
        public final int zoom;
        public final int type;
        public final TileSource tileSource;
        public boolean error = false;
        public boolean memoryErr = false;
        public Bitmap fileToSave = null;
        public int retry = 0;
        public String filepath = "";
        public boolean matchzoom = true;
        
        public TileRequest(String url, Bitmap fileToSave, int xTile, int yTile, int zoom, TileSource tileSource, int type){
            super();
            this.url = url;
            this.fileToSave = fileToSave;
            this.xTile = xTile;
            this.yTile = yTile;
            this.zoom = zoom;
            this.tileSource = tileSource;
            this.type = type;
        }
        
        public TileRequest(String url, Bitmap fileToSave, TileSource tileSource, int type){
            super();
            this.url = url;
            this.fileToSave = fileToSave;
            // Requests without tile coordinates use -1 for x, y and zoom.
            this.xTile = -1;
            this.yTile = -1;
            this.zoom = -1;
            this.tileSource = tileSource;
            this.type = type;
        }
        
        public void setError(boolean isError) {
            error = isError;
        }
    }

    // 타일 다운로드 요청의 처리가 끝났음을 알려주는 인터페이스.
    public interface TileDownloadListener {
        void tileDownloaded(TileRequest request);
    }
    
    // 타일 다운로드 요청을 추상화
    public class TileFileRequest extends TileRequest {
        /**
         * These fields hide the superclass fields of the same names; both are set from the same
         * arguments, so reads through a TileRequest reference see equal values.
         */
        public final File dirWithTiles;
        public final TileSource tileSource;
        public final String tileId;
        public final int type;

        public TileFileRequest(File dirWithTiles, String url, Bitmap fileToSave, String tileId, TileSource tileSource, int xTile, int yTile, int zoom, int type) {
            super(url, fileToSave, xTile, yTile, zoom, tileSource, type);
            this.dirWithTiles = dirWithTiles;
            this.tileSource = tileSource;
            this.tileId = tileId;
            this.type = type;
        }
    }
    
    static class SkippingInputStream extends FilterInputStream {
        public SkippingInputStream(InputStream in) {
            super(in);
        }

        /**
         * Keeps skipping until length bytes are passed or the stream ends, returning fewer than
         * length only at end of stream; for length 10, skips of 4 and then 0 fall back to one
         * read, giving 5 so far, and the loop goes on.
         */
        public long skip(long length) throws IOException {
            long total = 0;
            while (total < length) {
                long skipped = in.skip(length - total);
                if (skipped == 0) {
                    // skip이 진행되지 않으면 한 바이트를 직접 읽어 넘긴다.
                    if (read() < 0) {
                        break;
                    } else {
                        skipped = 1;
                    }
                }
                total += skipped;
            }
            return total;
        }
    }
    
    private class UrlTileTask implements Comparable<UrlTileTask>, Runnable {
        private TileRequest request = null;
        
        private UrlTileTask(TileRequest request){
            if (request != null) {
                this.request = request;
            }
        }

        public void run() {
            // The set add happens here, so when a task with the same URL is running this one
            // returns without notifying any listener.
            if(request == null || request.url == null || !currentDownloads.add(request.url))
            	return;

            Bitmap bitmapToReturn = null;
            String URL = request.url; 
            
            // Only URLs containing hd_tile are rewritten, and the key in currentDownloads stays
            // the unmodified request.url.
            if(URL.indexOf("hd_tile") > -1) {
                
                if(request.retry == 0) {
                    // On the first try the host is spread by row: yTile 3 gives topopentile2,
                    // yTile 4 gives topopentile3, and yTile 5 or a negative remainder such as -1
                    // keeps topopentile1.
                    if(request.yTile % 3 == 0)
                        URL = URL.replace("topopentile1", "topopentile2");
                    else if(request.yTile % 3 == 1)
                        URL = URL.replace("topopentile1", "topopentile3");
                    
                } else if(request.retry == 1) {
                    URL = URL.replace("topopentile1","topopentile1");
                    
                } else if(request.retry == 2) {
                    // Retry 1 keeps topopentile1, retry 2 switches to topopentile2, and retry 3 or
                    // higher to topopentile3; replace changes every occurrence in the URL.
                    URL = URL.replace("topopentile1","topopentile2");
                    
                } else {
                    URL = URL.replace("topopentile1","topopentile3");
                    
                }
            }

            HttpURLConnection connection = null;
           
            InputStream is = null;

            try {
                
                URL url = new URL(URL);
             
                connection = (HttpURLConnection) url.openConnection();
                // Connect and read each time out after 10 seconds, ending in
                // SocketTimeoutException and the error flag.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                	request.setError(true);
                    // A non-200 response also clears any bitmap supplied at construction.
                    request.fileToSave = null;
                } else {
                    
                    is = connection.getInputStream();
                   
                    if (is == null) {
                        request.setError(true);
                    } else {
                    
                    	try {
                    		is = connection.getInputStream();
                    		BitmapFactory.Options options = new BitmapFactory.Options(); 
                    		options.inPurgeable  = true;
                    		options.inDither = true;
                    		// RGB_565 decodes at 2 bytes per pixel without alpha, half the memory
                    		// of the default ARGB_8888.
                    		options.inPreferredConfig= Bitmap.Config.RGB_565;

                    		// Wrapping the stream makes each skip request during decoding pass the
                    		// full byte count, as SkippingInputStream guarantees.
                    		bitmapToReturn = BitmapFactory.decodeStream(new SkippingInputStream(is), null, options);

                    		if (bitmapToReturn != null) {
                    			request.fileToSave = bitmapToReturn;
                    			request.setError(false);
							}
                    		else {
                    			// If decoding yields null, fileToSave keeps whatever bitmap it
                    			// held before.
                    			request.setError(true);
                    		}
                    		
                    		
						} finally {
							if(is != null)
								is.close();
						}

						
                    }
                }
        
            } catch (IllegalStateException e) {
            	request.setError(true);
            } catch (SocketTimeoutException e) {
            	request.setError(true);
            } catch (UnknownHostException e) {
            	request.setError(true);
            } catch (MalformedURLException e) {
            	request.setError(true);
            } catch (UnsupportedEncodingException e) {
            	request.setError(true);
            } catch (IOException e) {
            	request.setError(true);
            } catch (OutOfMemoryError e) {
            	request.setError(true);
            	// memoryErr lets listeners tell an out-of-memory failure from network or decode
            	// errors.
            	request.memoryErr = true;
            } catch (Exception e) {
            	request.setError(true);
            } finally {
            	if (connection != null) {
            		connection.disconnect();
            	}
            	
            	// The URL is removed here even on failure, so a later request for it can run
            	// again.
            	if (currentDownloads.size() > 0) {
            		currentDownloads.remove(request.url);
            	}

                if (request.matchzoom) {
                    // Listeners run on this worker thread, or on the caller's thread under
                    // CallerRunsPolicy, and are called for failed requests too.
                    List<TileDownloadListener> copy = new ArrayList<TileDownloadListener>(callbacks);
                    for (TileDownloadListener callback : copy) {
                        callback.tileDownloaded(request);
                    }
                }
            }
        }

        public int compareTo(UrlTileTask another) {
            // Every task compares equal; the FIFO LinkedBlockingQueue runs tasks in submission
            // order regardless.
            return 0;
        }
    }//end UrlTileTask
    
    private class FileTileTask implements Comparable<FileTileTask>, Runnable {
        private TileRequest request = null;

        private FileTileTask(TileRequest request){
            this.request = request;
        }

        public void run() {
            if(request == null || request.url == null)
                return;

            // The key here is filepath, not url, so a URL task and a file task for the same tile
            // do not block each other.
            if(!currentDownloads.add(request.filepath)) {
                return;
            }
            
            FileInputStream fis = null;

            try {   
                File f = new File(request.filepath);
                fis = new FileInputStream(f);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPurgeable  = true;
                opt.inDither = true;
                // Without inPreferredConfig this decode uses the default ARGB_8888 format.
                request.fileToSave = BitmapFactory.decodeStream(fis, null, opt);
                if (request.fileToSave == null)
                    request.setError(true);
                
                fis.close();
                // Clearing fis after closing keeps the finally block from closing it a second
                // time.
                fis = null;
            } catch (OutOfMemoryError e) {
            	request.setError(true);
            	request.memoryErr = true;
			} catch (IOException e) {
				request.setError(true);
			} catch (Exception e) {
				request.setError(true);
			} finally {
				if (fis != null) {
					try { fis.close(); } catch (IOException e) { }
				}
				currentDownloads.remove(request.filepath);
			}
            
            // This notification sits after the finally block, so it runs for every caught failure
            // as well as for success.
            if(request.matchzoom) {
                List<TileDownloadListener> copy = new ArrayList<TileDownloadListener>(callbacks);
                for (TileDownloadListener callback : copy) {
                    callback.tileDownloaded(request);
                }
            }
        }
        
        public int compareTo(FileTileTask another) {
            return 0;
        }
    }//end FileTileTask
}
