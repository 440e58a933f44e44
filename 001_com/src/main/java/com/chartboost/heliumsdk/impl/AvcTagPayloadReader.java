/*
 * Reads the video payload of FLV tags that carry H.264 and writes it to a track output. For each
 * tag, parseHeader runs first: it checks the codec id and records the frame type. parsePayload
 * then reads a packet type and a time offset. The first configuration packet sets the output
 * format and the size of the NAL length field. Later picture packets need that size to rewrite
 * each length-prefixed NAL unit with a start code in front.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

public class AvcTagPayloadReader extends TagPayloadReader
{
    /**
     * Byte count of each NAL length prefix, taken from the configuration record. It is only read
     * after hasOutputFormat is true, so it is always set before use.
     */
    public int nalUnitLengthFieldLength;
    public final ParsableByteArray nalStartCode;
    public final ParsableByteArray nalLength;
    /**
     * Upper four bits of the last tag header byte; a value of 1 marks the written sample as a key
     * frame.
     */
    public int frameType;
    public boolean hasOutputFormat;
    
    public AvcTagPayloadReader(final TrackOutput trackOutput) {
        super(trackOutput);
        this.nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
        this.nalLength = new ParsableByteArray(4);
    }
    
    @Override
    public void parsePayload(final ParsableByteArray parsableByteArray, final long timeUs) throws ParserException {
        final int unsignedByte = parsableByteArray.readUnsignedByte();
        final int int24 = parsableByteArray.readInt24();
        // The 24-bit offset is in milliseconds, so a timeUs of 2,000,000 with an offset of 40
        // gives a sample time of 2,040,000 microseconds.
        final long n = timeUs + int24 * 1000L;
        // Packet type 0 is the configuration record. Once a format exists, any repeat of it fails
        // this test and is dropped by the check below.
        if (unsignedByte == 0 && !this.hasOutputFormat) {
            final ParsableByteArray parsableByteArray2 = new ParsableByteArray(new byte[parsableByteArray.bytesLeft()]);
            parsableByteArray.readBytes(parsableByteArray2.data, 0, parsableByteArray.bytesLeft());
            final AvcConfig parse = AvcConfig.parse(parsableByteArray2);
            this.nalUnitLengthFieldLength = parse.nalUnitLengthFieldLength;
            this.output.format(Format.createVideoSampleFormat(null, "video/avc", null, -1, -1, parse.width, parse.height, -1.0f, parse.initializationData, -1, parse.pixelWidthAspectRatio, null));
            this.hasOutputFormat = true;
            return;
        }
        // Only type 1 picture packets that arrive after a format has been set get written; every
        // other packet is ignored.
        if (unsignedByte != 1 || !this.hasOutputFormat) {
            return;
        }
        // shorter length fields are read into the low bytes of a zero-padded 4-byte buffer
        final byte[] nalLengthData = this.nalLength.data;
        nalLengthData[0] = 0;
        nalLengthData[1] = 0;
        nalLengthData[2] = 0;
        // For example, a length field size of 2 gives an offset of 2, so bytes 0 and 1 stay zero
        // and the 4-byte read yields the 16-bit length.
        final int n2 = 4 - this.nalUnitLengthFieldLength;
        int n3 = 0;
        while (parsableByteArray.bytesLeft() > 0) {
            parsableByteArray.readBytes(this.nalLength.data, n2, this.nalUnitLengthFieldLength);
            this.nalLength.setPosition(0);
            final int unsignedIntToInt = this.nalLength.readUnsignedIntToInt();
            this.nalStartCode.setPosition(0);
            this.output.sampleData(this.nalStartCode, 4);
            this.output.sampleData(parsableByteArray, unsignedIntToInt);
            // Each unit is emitted as a 4-byte start code plus its payload, so the sample size
            // grows by length plus 4.
            n3 += unsignedIntToInt + 4;
        }
        final TrackOutput output = this.output;
        int flags;
        if (this.frameType == 1) {
            flags = 1;
        }
        else {
            flags = 0;
        }
        // The whole tag is committed as one sample at the adjusted time, with its summed size and
        // an offset of zero.
        output.sampleMetadata(n, flags, n3, 0, null);
    }
    
    @Override
    public void seek() {
    }
    
    @Override
    public boolean parseHeader(final ParsableByteArray parsableByteArray) throws UnsupportedFormatException {
        final int unsignedByte = parsableByteArray.readUnsignedByte();
        // The high nibble holds the frame type and the low nibble holds the codec id.
        final int frameType = unsignedByte >> 4 & 0xF;
        final int n = unsignedByte & 0xF;
        if (n == 7) {
            this.frameType = frameType;
            // Codec id 7 is the only one accepted; this returns false for frame type 5 and true
            // for any other type.
            return frameType != 5;
        }
        throw new UnsupportedFormatException(StringConcat.concatInt("Video format not supported: ", n));
    }
}
