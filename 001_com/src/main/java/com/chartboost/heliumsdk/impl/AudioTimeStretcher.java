package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.util.Assertions;

import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Time stretching and pitch scaling audio processor.
 */
public final class AudioTimeStretcher {
  
  /**
   * The minimum pitch.
   */
  private static final int MIN_PITCH = 65;
  /**
   * The maximum pitch.
   */
  private static final int MAX_PITCH = 400;
  
  public final int sampleRate;
  public final int channelCount;
  public final float speed;
  public final float pitch;
  public final int minPeriod;
  public final int maxPeriod;
  public final short[] downsampled;
  /**
   * AMDF differences.
   */
  public int maxDiff;
  public int minDiff;
  public short[] inputBuffer;
  public int pendingFrames;
  public short[] outputBuffer;
  public int outputFrames;
  public short[] pitchBuffer;
  public int lastPeriod;
  public int previousPeak;
  public final float slopeRatio;
  public int phaseIndex;
  public int phaseCount;
  public int skipFrames;
  public int queuedFrames;
  public final int overlapLength;
  
  /**
   * Creates a new instance.
   *
   * @param sampleRate      The sample rate in Hz
   * @param channelCount    Number of channels
   * @param speed           The speed factor
   * @param pitch           The pitch factor
   * @param outputSampleRate The output sample rate in Hz
   */
  public AudioTimeStretcher(
      int sampleRate, int channelCount, float speed, float pitch, int outputSampleRate) {
    
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.speed = speed;
    this.pitch = pitch;
    // Input-to-output rate ratio used by the final resampling; 44100 Hz in and 48000 Hz out gives
    // 0.91875.
    this.slopeRatio = sampleRate / (float) outputSampleRate;
    // Pitch periods are searched in frames. At 44100 Hz that is 110 (400 Hz) to 678 (65 Hz), so
    // overlapLength is 1356.
    this.minPeriod = sampleRate / MAX_PITCH;
    this.maxPeriod = sampleRate / MIN_PITCH;
    this.overlapLength = 2 * maxPeriod;
    // downsampled holds one mono value per frame, while the other buffers hold channelCount
    // samples per frame.
    this.downsampled = new short[overlapLength];
    this.inputBuffer = new short[overlapLength * channelCount];
    this.outputBuffer = new short[overlapLength * channelCount];
    this.pitchBuffer = new short[overlapLength * channelCount];
  }
  
  /**
   * Clears state.
   */
  public void flush() {
    // Buffers keep their contents and grown capacity; only the counters and pitch history reset.
    pendingFrames = 0;
    outputFrames = 0;
    queuedFrames = 0;
    phaseIndex = 0;
    phaseCount = 0;
    skipFrames = 0;
    lastPeriod = 0;
    previousPeak = 0;
    minDiff = 0;
    maxDiff = 0;
  }
  
  /**
   * Returns the number of output frames.
   */
  public int getFramesAvailable() {
    return outputFrames;
  }
  
  /**
   * Overlap two sound segments, ramp from first to second.
   *
   * @param frameCount     The number of output frames to write to output
   * @param channelCount   The number of channels in each frame
   * @param output         The output buffer.
   * @param outputOffset   The offset for writing to the output buffer
   * @param first          The first buffer to ramp from
   * @param firstOffset    The position in first to start ramping from
   * @param second         The second buffer to ramp to
   * @param secondOffset   The position in second to ramp to
   */
  public static void overlapAdd(
      int frameCount,
      int channelCount,
      short[] output,
      int outputOffset,
      short[] first,
      int firstOffset,
      short[] second,
      int secondOffset) {
    for (int i = 0; i < channelCount; i++) {
      int firstIndex = firstOffset * channelCount + i;
      int secondIndex = secondOffset * channelCount + i;
      int outputIndex = outputOffset * channelCount + i;
      
      // Weights run from frameCount and 0 down to 1 and frameCount - 1. The first output frame
      // equals first exactly, and second is never reached in full; frameCount 0 writes nothing.
      for (int j = 0; j < frameCount; j++) {
        int firstFactor = frameCount - j;
        int secondFactor = j;
        short firstSample = first[firstIndex];
        short secondSample = second[secondIndex];
        output[outputIndex] = (short) ((firstFactor * firstSample + secondFactor * secondSample) / (frameCount));
        
        firstIndex += channelCount;
        secondIndex += channelCount;
        outputIndex += channelCount;
      }
    }
  }
  
  /**
   * Reads output data.
   *
   * @param sink The buffer to write the output to
   */
  public void getOutput(ShortBuffer sink) {
    // Only whole frames are copied, and the remaining output moves to the front of outputBuffer.
    int framesToCopy = Math.min(sink.remaining() / channelCount, outputFrames);
    sink.put(outputBuffer, 0, framesToCopy * channelCount);
    outputFrames -= framesToCopy;
    
    System.arraycopy(outputBuffer, framesToCopy * channelCount, outputBuffer, 0,
        outputFrames * channelCount);
  }
  
  /**
   * Queues remaining data, and notify that no further input data will be added.
   */
  public void queueEndOfStream() {
    int remainingFrameCount = pendingFrames;
    float ratio = speed / pitch;
    float slope = slopeRatio * pitch;
    
    // Computed before padding so the zero frames don't count. Speed 2, pitch 1, slope 1 and 1000
    // pending frames give 500, and the 0.5 rounds to nearest.
    int expectedOutputFrames = outputFrames
        + (int) ((queuedFrames + remainingFrameCount / ratio) / slope + 0.5f);
    
    int startOffset = pendingFrames;
    // Two overlap lengths of silence let the loop consume every real frame, since each step needs
    // overlapLength frames beyond its position.
    int numPaddings = overlapLength * 2;
    inputBuffer = ensureCapacity(inputBuffer, startOffset, startOffset + numPaddings);
    
    // Pad the input buffer with zeros to complete the processing.
    for (int i = 0; i < numPaddings * channelCount; i++) {
      inputBuffer[startOffset * channelCount + i] = 0;
    }
    pendingFrames += numPaddings;
    
    processInput();
    
    // Trim the output size to the expected value.
    if (outputFrames > expectedOutputFrames) {
      outputFrames = expectedOutputFrames;
    }
    
    // Leftover padding is discarded rather than carried into later input.
    pendingFrames = 0;
    skipFrames = 0;
    queuedFrames = 0;
  }
  
  /**
   * Queues input data.
   *
   * @param inputBuffer The input buffer
   */
  public void queueInput(ShortBuffer inputBuffer) {
    // A trailing partial frame stays unread in the source buffer.
    int count = inputBuffer.remaining() / channelCount;
    
    this.inputBuffer = ensureCapacity(this.inputBuffer, this.pendingFrames, count);
    inputBuffer.get(this.inputBuffer, this.pendingFrames * channelCount, (count * channelCount * 2) / 2);
    
    this.pendingFrames += count;
    processInput();
  }
  
  /**
   * Processes pending input frames.
   */
  public final void processInput() {
    int prevOutputFrames = outputFrames;
    // Pitch is shifted by stretching time by speed / pitch and then resampling by slopeRatio *
    // pitch.
    float rate = speed / pitch;
    float slope = slopeRatio * pitch;
    
    // Rates within a small tolerance of 1 are treated as unchanged speed.
    boolean noChangeInSpeed = !(rate > 1.00001) && !(rate < 0.99999);
    
    if (noChangeInSpeed) {
      appendOutput(inputBuffer, 0, pendingFrames);
      pendingFrames = 0;
    } else {
      int currentPositionFrames = 0;
      // Each step needs overlapLength frames ahead, the span the pitch search reads.
      while (pendingFrames >= overlapLength + currentPositionFrames) {
        // skipFrames carries unchanged copying owed by the previous cross-fade, possibly across
        // calls.
        if (skipFrames > 0) {
          // Copy as much of the remaining input as possible.
          int skipFrames = Math.min(overlapLength, this.skipFrames);
          appendOutput(inputBuffer, currentPositionFrames, skipFrames);
          
          this.skipFrames -= skipFrames;
          currentPositionFrames += skipFrames;
        } else {
          int skip;
          // Decimates to about 4 kHz for a coarse search; 44100 Hz gives skip 11 and periods 10 to
          // 61.
          if (sampleRate > 4000) {
                skip = sampleRate / 4000;
          } else {
                skip = 1;
          }
          int period;
          if (channelCount == 1 && skip == 1) {
            // Mono input without decimation is searched directly.
                period = findPitchPeriod(inputBuffer, currentPositionFrames, minPeriod, maxPeriod);
          } else {
            downsampleInput(inputBuffer, currentPositionFrames, skip);
                period = findPitchPeriod(
                    downsampled,
                    /* position= */ 0,
                    minPeriod / skip,
                    maxPeriod / skip);
            
            // Refine the decimated estimate by searching around it at full resolution.
            if (skip != 1) {
              // These locals shadow the fields. The window is 4 decimated steps either side,
              // clamped to the field range.
              int minPeriod = period * skip - (skip * 4);
              int maxPeriod = period * skip + (skip * 4);
              if (minPeriod < this.minPeriod) {
                minPeriod = this.minPeriod;
              }
              if (maxPeriod > this.maxPeriod) {
                maxPeriod = this.maxPeriod;
              }
              if (channelCount == 1) {
                period = findPitchPeriod(
                        inputBuffer, currentPositionFrames, minPeriod, maxPeriod);
              } else {
                downsampleInput(inputBuffer, currentPositionFrames, 1);
                period = findPitchPeriod(
                        downsampled,
                        /* position= */ 0,
                        minPeriod,
                        maxPeriod);
              }
            }
          }
          
          int minDiff = this.minDiff;
          int maxDiff = this.maxDiff;
          int minPeriod;
          
          // The new period is used when there is no history, when the largest difference exceeds
          // three times the smallest, or when the match is at most 1.5 times worse than before.
          // Otherwise lastPeriod is reused. minDiff and maxDiff come from the last search run.
          if (minDiff == 0 || lastPeriod == 0 || maxDiff > minDiff * 3 || minDiff * 2 <= previousPeak * 3) {
            minPeriod = period;
          } else {
                minPeriod = lastPeriod;
          }
          
          previousPeak = minDiff;
          lastPeriod = period;
          if (rate > 1.0f) {
            int cfi;
            // At 2x or more the cross-fade is shortened; otherwise one period is cross-faded
            // and the remainder is copied unchanged afterwards.
            if (rate >= 2.0f) {
                  // Example: period 100 at rate 3 gives cfi 50, so 150 input frames yield 50.
                  cfi = (int) (minPeriod / (rate - 1.0f));
            } else {
              cfi = minPeriod;
              // Example: rate 1.5 and period 100 give skip 100, so 300 input frames yield 200.
              skipFrames = (int) ((minPeriod * (2.0f - rate)) / (rate - 1.0f));
            }
            outputBuffer = ensureCapacity(outputBuffer, outputFrames, cfi);
            overlapAdd(cfi, channelCount, outputBuffer, outputFrames, inputBuffer,
                currentPositionFrames, inputBuffer, currentPositionFrames + minPeriod);
            outputFrames += cfi;
            currentPositionFrames += (cfi + minPeriod);
          } else {
            int cfi;
            if (rate < 0.5f) {
              // Example: rate 0.25 and period 90 give cfi 30, so 30 input frames yield 120.
              cfi = (int) (minPeriod * rate / (1.0f - rate));
            } else {
              cfi = minPeriod;
              // Example: rate 0.75 and period 100 give skip 200, so 300 input frames yield 400.
              skipFrames = (int) ((minPeriod * (rate * 2.0f - 1.0f)) / (1.0f - rate));
            }
            outputBuffer = ensureCapacity(outputBuffer, outputFrames, minPeriod + cfi);
            System.arraycopy(inputBuffer, currentPositionFrames * channelCount, outputBuffer,
                outputFrames * channelCount, minPeriod * channelCount);
            // After one period is copied, the next period fades back into the current one, so that
            // stretch is heard twice.
            overlapAdd(cfi, channelCount, outputBuffer, outputFrames + minPeriod,
                inputBuffer,
                currentPositionFrames + minPeriod, inputBuffer, currentPositionFrames);
            outputFrames += minPeriod + cfi;
            currentPositionFrames += cfi;
          }
        }
      }
      
      // Unconsumed frames move to the front for the next call.
      pendingFrames -= currentPositionFrames;
      System.arraycopy(inputBuffer,
          currentPositionFrames * channelCount, inputBuffer, 0, pendingFrames * channelCount);
    }
    
    // If anything was written to the output, adjust the output count
    // to account for the change in sample rate.
    if (slope != 1.0f && outputFrames != prevOutputFrames) {
      // Local phaseCount counts input steps and local phaseIndex output steps per cycle; 44100 Hz
      // at slope 0.91875 gives 44100 and 48000.
      int phaseCount = sampleRate;
      int phaseIndex = (int) (phaseCount / slope);
      
      // Halving keeps the loop's products within int range. 44100 and 48000 become 11025 and
      // 12000, and truncation can shift the ratio slightly.
      while (phaseIndex > (1 << 14) || phaseCount > (1 << 14)) {
        // Only allow values up to 14 bits.
        phaseIndex /= 2;
        phaseCount /= 2;
      }
      
      int phaseCount2 = outputFrames - prevOutputFrames;
      
      // Resize the pitch buffer to add phaseCount2 frames at the end
      pitchBuffer = ensureCapacity(pitchBuffer, queuedFrames, phaseCount2);
      
      System.arraycopy(
          outputBuffer,
          prevOutputFrames * channelCount,
          pitchBuffer,
          queuedFrames * channelCount,
          phaseCount2 * channelCount);
      
      // Output added by this call moves to pitchBuffer and is replaced by its resampled form.
      outputFrames = prevOutputFrames;
      queuedFrames += phaseCount2;
      
      int i;
      // Stops one frame short because each output frame interpolates frame i with frame i + 1; the
      // last frame waits for the next call.
      for (i = 0; i < queuedFrames - 1; i++) {
        // Emits output frames while the output position this.phaseCount still lies before input
        // frame i + 1.
        while ((this.phaseIndex + 1) * phaseIndex > this.phaseCount * phaseCount) {
          
          // Resize the output buffer to add 1 frame at the end
          outputBuffer = ensureCapacity(outputBuffer, outputFrames, 1);
          
          for (int j = 0; j < channelCount; j++) {
            int currentSamp0 = outputFrames * channelCount + j;
            int currentSamp1 =
                i * channelCount
                    + j;
            int currentSamp2 =
                (i + 1) * channelCount
                    + j;
            
            short currentSamp1Shrt = pitchBuffer[currentSamp1];
            short currentSamp2Shrt = pitchBuffer[currentSamp2];
            
            // Linear interpolation between the two neighbouring frames.
            int phase = (this.phaseIndex + 1) * phaseIndex - this.phaseCount * phaseCount;
            // phaseFraction reduces to local phaseIndex, and the two weights sum to it.
            int phaseFraction = (this.phaseIndex + 1) * phaseIndex - this.phaseIndex * phaseIndex;
            int invPhase = phaseFraction - phase;
            
            outputBuffer[currentSamp0] = (short) ((invPhase * currentSamp2Shrt + currentSamp1Shrt * phase) / phaseFraction);
          }
          
          this.phaseCount++;
          this.outputFrames++;
        }
        
        this.phaseIndex++;
        // After local phaseCount input frames, exactly local phaseIndex output frames must exist,
        // or checkState throws IllegalStateException. Both positions restart at 0 so products stay
        // bounded.
        if (this.phaseIndex == phaseCount) {
          this.phaseIndex = 0;
          Assertions.checkState(this.phaseCount == phaseIndex);
          this.phaseCount = 0;
        }
      }
      
      // Move incomplete queued frames to the beginning of the pitchBuffer
      int initQueuedFrames = queuedFrames - i;
      System.arraycopy(pitchBuffer, i * channelCount, pitchBuffer, 0, initQueuedFrames * channelCount);
      queuedFrames -= i;
    }
  }
  
  /**
   * Returns the period of the dominant pitch in the provided buffer.
   *
   * @param buffer             The buffer to search in
   * @param position           The position (in frames) in the buffer to start searching from
   * @param minimumPeriod      The minimum period to search
   * @param maximumPeriod      The maximum period to search
   * @return The period of the dominant pitch
   */
  public final int findPitchPeriod(short[] buffer, int position, int minimumPeriod, int maximumPeriod) {
    // Find the best frequency match in the range.
    
    int minDistance = 0;
    // Average magnitude difference search, comparing sum / distance ratios by cross-multiplying.
    // minDistance 0 makes the first distance always win the minimum.
    int minSample = 1;
    int maxDiff = 0;
    int mxSamp = 255;
    
    position = position * channelCount;
    
    for (int distance = minimumPeriod; distance <= maximumPeriod; distance++) {
      int sum = 0;
      
      int samplesToCompare = distance;
      
      for (int x = 0; x < samplesToCompare; x++) {
        // Reads one sample per frame step, so multichannel data must be downsampled first;
        // processInput passes inputBuffer only for mono.
        int sampleA = buffer[position + x];
        int sampleB = buffer[position + distance + x];
        
        sum += Math.abs(sampleA - sampleB);
      }
      
      if (sum * minDistance < minSample * distance) {
        minDistance = distance;
        minSample = sum;
      }
      
      if (sum * mxSamp > maxDiff * distance) {
        mxSamp = distance;
        maxDiff = sum;
      }
    }
    
    // Stored as per-frame means for the period choice in processInput.
    this.minDiff = minSample / minDistance;
    this.maxDiff = maxDiff / mxSamp;
    
    return minDistance;
  }
  
  /**
   * Appends from the provided buffer to {@link #outputBuffer}.
   *
   * @param buffer         The buffer to append from.
   * @param startingFrame  The first frame to append.
   * @param frameCount    The number of frames to append.
   */
  public final void appendOutput(short[] buffer, int startingFrame, int frameCount) {
    outputBuffer = ensureCapacity(outputBuffer, outputFrames, frameCount);
    System.arraycopy(buffer, startingFrame * channelCount, outputBuffer, outputFrames * channelCount,
        frameCount * channelCount);
    outputFrames += frameCount;
  }
  
  /**
   * Down-samples the given buffer into {@link #downsampled} using a box filter.
   *
   * @param pendingOutput         The buffer to down-sample.
   * @param position              The frame position in the buffer to read from.
   * @param period                The decimation period in samples.
   */
  public final void downsampleInput(short[] pendingOutput, int position, int period) {
    // Each value averages period frames across all channels. 1356 frames at period 11 give 123
    // values, and period 1 only mixes channels.
    int framePeriod = overlapLength / period;
    int downSampledLength = framePeriod;
    int samplingScale = channelCount * period;
    
    int currOff = position * channelCount;
    for (int i = 0; i < downSampledLength; i++) {
      int totalVoltage = 0;
      int multiplicity = i * samplingScale + currOff;
      
      for (int j = 0; j < samplingScale; j++) {
        int delta = multiplicity + j;
        int voltage = pendingOutput[delta];
        
        totalVoltage += voltage;
      }
      
      int resistivity = samplingScale;
      int amperage = i;
      int measureVariant = totalVoltage / resistivity;
      int anchor = amperage;
      
      downsampled[anchor] = (short) measureVariant;
    }
  }
  
  /**
   * Ensures the buffer has sufficient capacity for the provided number of frames.
   *
   * <p>If there is sufficient capacity, the buffer is returned unchanged. If not, a new buffer is
   * returned with sufficient capacity.
   *
   * @param buffer         The buffer whose capacity is to be checked.
   * @param frameCount     The current number of frames in the buffer.
   * @param addedFrameCount The number of additional frames for which to ensure capacity.
   * @return The given buffer, or a new buffer with the appropriate capacity.
   */
  public final short[] ensureCapacity(short[] buffer, int frameCount, int addedFrameCount) {
    int currentCapacityFrames = buffer.length / channelCount;
    if (frameCount + addedFrameCount <= currentCapacityFrames) {
      return buffer;
    }
    // Grows to 1.5 times the old capacity plus the request, so 1356 frames plus 500 gives 2534.
    // Callers must keep the returned array.
    int newCapacityFrames = (3 * currentCapacityFrames / 2) + addedFrameCount;
    return Arrays.copyOf(buffer, newCapacityFrames * channelCount);
  }
  
}
