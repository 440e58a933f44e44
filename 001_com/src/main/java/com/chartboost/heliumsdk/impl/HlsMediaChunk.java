package com.chartboost.heliumsdk.impl;

import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An HLS segment chunk. Optional init data is loaded once, then the segment itself. Read positions
 * are saved in finally blocks, so a load that is cancelled or fails can be retried and continue
 * from where it stopped.
 */
public final class HlsMediaChunk extends MediaChunk {

    /**
     * Shared by all chunks, so each chunk gets a distinct uid until the int counter wraps after
     * 2^32 chunks.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();

    /**
     * Creates a new instance.
     *
     * @param extractorFactory        A {@link HlsExtractorFactory} from which the {@link Extractor}
     *                                to use to extract the media stream must be obtained.
     * @param dataSource              The source from which the data should be loaded.
     * @param dataSpec                Defines the data to be loaded.
     * @param initDataSpec            Defines the initialization data to be fed to new extractors. May be null.
     * @param playlistUrl             The url of the playlist from which this chunk was obtained.
     * @param muxedCaptionFormats     List of muxed caption {@link Format}s.
     * @param trackSelectionReason    See {@link #trackSelectionReason}.
     * @param trackSelectionData      See {@link #trackSelectionData}.
     * @param startOfPlaylistInPeriodUs The position of the playlist in the period in microseconds.
     * @param endOfPlaylistInPeriodUs   The end position of the playlist in the period in microseconds.
     * @param mediaSequenceNumber       The media sequence number of the chunk.
     * @param discontinuitySequenceNumber See {@link #discontinuitySequenceNumber}.
     * @param isMasterTimestampSource   True if the chunk can initialize the timestamp adjuster.
     * @param isPackedAudio             If true, the segment's media data is not loaded.
     * @param timestampAdjuster         Adjuster corresponding to the provided discontinuity sequence number.
     * @param previousChunk             The {@link HlsMediaChunk} that preceded this one. May be null.
     * @param drmInitData               The {@link DrmInitData} for the chunk.
     * @param fullSegmentEncryptionKey  Decryption key, or null if the segment is not encrypted.
     * @param encryptionIv              Encryption initialization vector.
     */
    public HlsMediaChunk(
            HlsExtractorFactory extractorFactory,
            DataSource dataSource,
            DataSpec dataSpec,
            DataSpec initDataSpec,
            HlsMasterPlaylist.HlsUrl playlistUrl,
            List<Format> muxedCaptionFormats,
            int trackSelectionReason,
            Object trackSelectionData,
            long startOfPlaylistInPeriodUs,
            long endOfPlaylistInPeriodUs,
            long mediaSequenceNumber,
            int discontinuitySequenceNumber,
            boolean isMasterTimestampSource,
            boolean isPackedAudio,
            TimestampAdjuster timestampAdjuster,
            HlsMediaChunk previousChunk,
            DrmInitData drmInitData,
            byte[] fullSegmentEncryptionKey,
            byte[] encryptionIv) {
        // With a key, the superclass gets a DecryptingDataSource and uses it for the media load.
        // The unwrapped source kept at line 115 is used for the init data.
        super(
                fullSegmentEncryptionKey != null
                        ? new DecryptingDataSource(dataSource, fullSegmentEncryptionKey, encryptionIv)
                        : dataSource,
                dataSpec,
                playlistUrl.format,
                trackSelectionReason,
                trackSelectionData,
                startOfPlaylistInPeriodUs,
                endOfPlaylistInPeriodUs,
                mediaSequenceNumber);
        this.discontinuitySequenceNumber = discontinuitySequenceNumber;
        this.initDataSpec = initDataSpec;
        this.playlistUrl = playlistUrl;
        this.isMasterTimestampSource = isMasterTimestampSource;
        this.timestampAdjuster = timestampAdjuster;
        isEncrypted = fullSegmentEncryptionKey != null;
        this.isPackedAudio = isPackedAudio;
        this.extractorFactory = extractorFactory;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.drmInitData = drmInitData;

        // Note: this.dataSource and dataSource may be different.
        if (previousChunk != null) {
            // These are shared with the previous chunk, not recreated. If peekId3Data grows the
            // scratch buffer, later chunks in the chain keep the larger buffer.
            id3Decoder = previousChunk.id3Decoder;
            scratchId3Data = previousChunk.scratchId3Data;
            // Playlist URLs are compared by reference. The flag is true when the URL object
            // changed or the previous chunk did not finish loading.
            boolean isFollowingChunk =
                    previousChunk.playlistUrl != playlistUrl || !previousChunk.loadCompleted;
            needNewExtractor = isFollowingChunk;
            // The previous extractor is reused only with the same URL object, the same
            // discontinuity number and a completed previous load.
            previousExtractor =
                    previousChunk.discontinuitySequenceNumber != discontinuitySequenceNumber
                            || isFollowingChunk ? null : previousChunk.extractor;
        } else {
            id3Decoder = new Id3Decoder();
            scratchId3Data = new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
            // The first chunk of a chain never asks the wrapper for a new extractor.
            needNewExtractor = false;
            previousExtractor = null;
        }
        this.dataSource = dataSource;
        uid = idCounter.getAndIncrement();
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    // Loadable implementation.

    @Override
    public void cancelLoad() {
        // Written from a thread other than the loading one. The read loops check it between reads,
        // and load() then returns without setting loadCompleted.
        loadCanceled = true;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        // Load the initialization data once, if there is any.
        if (!initDataLoaded) {
            if (initDataSpec != null) {
                // Skips the init bytes already consumed by an earlier, interrupted attempt.
                DataSpec initSegmentDataSpec = initDataSpec.subrange(loadPosition);
                try {
                    // Create and open the input.
                    ExtractorInput input = prepareExtractor(dataSource, initSegmentDataSpec);
                    // Load and decode the initialization data.
                    try {
                        int result = Extractor.RESULT_CONTINUE;
                        while (result == Extractor.RESULT_CONTINUE && !loadCanceled) {
                            result = extractor.read(input, null);
                        }
                    } finally {
                        // Offset from the start of the init range. The int cast limits init data
                        // to 2^31-1 bytes.
                        loadPosition = (int) (input.getPosition() - initDataSpec.position);
                    }
                } finally {
                    Util.closeQuietly(dataSource);
                }
                if (!loadCanceled) {
                    initDataLoaded = true;
                }
            }
        }

        if (!loadCanceled) {
            if (!isPackedAudio) {
                boolean skipLoadedBytes = false;
                DataSpec loadDataSpec;
                // Decryption has to run from the segment start, so the whole spec is reopened and
                // the bytes already read are decrypted again and skipped.
                if (isEncrypted) {
                    loadDataSpec = dataSpec;
                    skipLoadedBytes = segmentPosition != 0;
                } else {
                    loadDataSpec = dataSpec.subrange(segmentPosition);
                }
                // Only the master timestamp source may set the first sample timestamp; others wait for it.
                boolean newSample = !isMasterTimestampSource;
                if (newSample) {
                    // Blocks until the master source has set the first sample timestamp. An
                    // interrupt surfaces as InterruptedException.
                    timestampAdjuster.waitUntilInitialized();
                } else if (timestampAdjuster.getFirstSampleTimestampUs() == Long.MAX_VALUE) {
                    timestampAdjuster.setFirstSampleTimestampUs(startTimeUs);
                }
                try {
                    ExtractorInput input = prepareExtractor(super.dataSource, loadDataSpec);
                    if (skipLoadedBytes) {
                        input.skipFully(segmentPosition);
                    }
                    try {
                        int result = Extractor.RESULT_CONTINUE;
                        while (result == Extractor.RESULT_CONTINUE && !loadCanceled) {
                            result = extractor.read(input, null);
                        }
                    } finally {
                        // Offset from dataSpec.position, including any skipped bytes. For example,
                        // position 5000 and input at 5800 store 800.
                        segmentPosition = (int) (input.getPosition() - dataSpec.position);
                    }
                } finally {
                    Util.closeQuietly(super.dataSource);
                }
            }
            // Packed audio reads no media and is still marked complete, unless cancelled.
            loadCompleted = true;
        }
    }

    /**
     * Must be called before load(), since prepareExtractor uses sampleStreamWrapper.
     */
    public void init(HlsSampleStreamWrapper output) {
        sampleStreamWrapper = output;
    }

    /**
     * Opens {@code dataSpec} on {@code dataSource} and returns an input for it. If no extractor has
     * been set yet, peeks the ID3 timestamp data and creates and initializes one.
     *
     * @param dataSource The source from which the data should be loaded.
     * @param dataSpec   Defines the data to be loaded.
     * @return The opened input.
     */
    public final DefaultExtractorInput prepareExtractor(DataSource dataSource, DataSpec dataSpec)
            throws IOException, InterruptedException {
        // Create and open the input.
        long bytesToRead = dataSource.open(dataSpec);
        // The input's position starts at dataSpec.position, so the position minus that value is
        // the number of bytes consumed.
        DefaultExtractorInput extractorInput = new DefaultExtractorInput(dataSource, dataSpec.position,
                bytesToRead);
        // Determine the extractor to use.
        if (extractor == null) {
            // ID3 data is peeked only while creating the extractor. The peek position is then
            // reset so the factory can sniff from byte 0.
            long id3Timestamp = peekId3Data(extractorInput);
            extractorInput.resetPeekPosition();
            Pair<Extractor, Boolean> extractorData =
                    extractorFactory.createExtractor(
                            previousExtractor,
                            dataSpec.uri,
                            trackFormat,
                            muxedCaptionFormats,
                            drmInitData,
                            timestampAdjuster,
                            dataSource.getResponseHeaders(),
                            extractorInput);
            extractor = extractorData.first;
            // Reference comparison: true only when the factory returned the previous instance
            // itself.
            boolean reusingPreviousExtractor = extractor == previousExtractor;
            boolean timestampAdjusterInitializedInsideExtractor = extractorData.second;
            if (timestampAdjusterInitializedInsideExtractor) {
                // Use the ID3 timestamp if one was found, else the chunk's start time.
                long timestampOffsetUs =
                        id3Timestamp != com.google.android.exoplayer2.C.TIME_UNSET
                                ? timestampAdjuster.adjustTsTimestamp(id3Timestamp)
                                : startTimeUs;
                sampleStreamWrapper.setSampleOffsetUs(timestampOffsetUs);
            }
            // A reused extractor already has its init data, so init loading is skipped.
            initDataLoaded = reusingPreviousExtractor && initDataSpec != null;
            sampleStreamWrapper.init(uid, needNewExtractor, reusingPreviousExtractor);
            // A reused extractor is already bound to the wrapper, so only a new one is
            // initialized.
            if (!reusingPreviousExtractor) {
                extractor.init(sampleStreamWrapper);
            }
        }
        return extractorInput;
    }

    /**
     * Peeks ID3 data from {@code input}, returning the first timestamp of the PRIV frames containing
     * timestamps. The input's peek position is updated.
     *
     * @param input The extractor input from which to peek data.
     * @return The first timestamp of an ID3 frame containing timestamp data, or {@link
     * com.google.android.exoplayer2.C#TIME_UNSET} if no such data is available.
     */
    private long peekId3Data(DefaultExtractorInput input) throws IOException, InterruptedException {
        input.resetPeekPosition();
        long timestampUs = com.google.android.exoplayer2.C.TIME_UNSET;
        try {
            // Reads the 10-byte ID3 header. Shorter input has no tag.
            input.peekFully(scratchId3Data.data, 0, Id3Decoder.ID3_HEADER_LENGTH);
        } catch (EOFException e) {
            // The input isn't long enough for there to be any ID3 data.
            return timestampUs;
        }
        scratchId3Data.reset(Id3Decoder.ID3_HEADER_LENGTH);
        // The first three bytes must hold the ID3 marker.
        int id = scratchId3Data.readUnsignedInt24();
        if (id != Id3Decoder.ID3_TAG) {
            return timestampUs;
        }

        scratchId3Data.skipBytes(3); // version(2), flags(1)
        // Synchsafe size uses 7 bits per byte. For example, bytes 00 00 02 01 give 2*128+1 = 257,
        // and the maximum is 2^28-1.
        int id3Size = scratchId3Data.readSynchSafeInt();
        int requiredCapacity = id3Size + Id3Decoder.ID3_HEADER_LENGTH;
        if (requiredCapacity > scratchId3Data.capacity()) {
            byte[] data = scratchId3Data.data;
            scratchId3Data.reset(requiredCapacity);
            // reset gives a new array, so the header is copied into the grown buffer.
            System.arraycopy(data, 0, scratchId3Data.data, 0, Id3Decoder.ID3_HEADER_LENGTH);
        }
        // The tag body goes right after the header in the same buffer.
        input.peekFully(scratchId3Data.data, Id3Decoder.ID3_HEADER_LENGTH, id3Size);
        Metadata metadata = id3Decoder.decode(scratchId3Data.data, id3Size);
        if (metadata == null) {
            return timestampUs;
        }
        int metadataLength = metadata.length();
        for (int i = 0; i < metadataLength; i++) {
            Metadata.Entry frame = metadata.get(i);
            if (frame instanceof PrivFrame) {
                PrivFrame privFrame = (PrivFrame) frame;
                if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.owner)) {
                    // The first 8 bytes of the private data are read as a big-endian long.
                    System.arraycopy(privFrame.privateData, 0, scratchId3Data.data, 0, 8);
                    scratchId3Data.reset(8);
                    // Keep only the low 33 bits of the timestamp.
                    return scratchId3Data.readLong() & 0x1FFFFFFFFL;
                }
            }
        }
        return timestampUs;
    }


    public final HlsExtractorFactory extractorFactory;
    public final Extractor previousExtractor;
    public final boolean needNewExtractor;

    /**
     * The discontinuity sequence number of this chunk.
     */
    public final int discontinuitySequenceNumber;

    public final HlsMasterPlaylist.HlsUrl playlistUrl;

    public final boolean isEncrypted;
    public final DataSpec initDataSpec;

    public final boolean isMasterTimestampSource;
    public final TimestampAdjuster timestampAdjuster;
    public final boolean isPackedAudio;
    public final Id3Decoder id3Decoder;
    public final ParsableByteArray scratchId3Data;

    public final DrmInitData drmInitData;
    public final DataSource dataSource;
    public final List<Format> muxedCaptionFormats;
    public final int uid;

    /**
     * Stays null until the first prepareExtractor call, which sets it exactly once.
     */
    public Extractor extractor;

    public boolean initDataLoaded;
    /**
     * Byte offsets that were already consumed, kept across retries of load().
     */
    public int loadPosition;
    public int segmentPosition;

    public volatile boolean loadCanceled;
    public boolean loadCompleted;
    public HlsSampleStreamWrapper sampleStreamWrapper;


}
