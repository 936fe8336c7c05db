/*
 * Decides, block by block of 16-bit samples, whether the spectrum stands out against a learned
 * noise floor. Each call windows up to 512 samples with a Hann window, runs an in-place radix-2
 * FFT, and updates per-bin smoothed power and a running minimum that is copied into a short
 * history. It then compares bins minBin to maxBin against that floor, stores the mean ratio,
 * flatness and share of strong bins in fields, and applies thresholds gated by loudness and a
 * ten-call warm-up. State carries over between calls, so blocks must be fed in stream order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.collections.ArrayDeque;

public final class SpectralAnalyzer implements AudioDetector {
    /**
     * Evaluates to 8; bins below it are left out of the comparison.
     */
    public final int minBin = Math.max(1, 128000 / 16000);
    /**
     * Evaluates to 112, so bins 8 to 112 inclusive, 105 bins in all, are compared.
     */
    public final int maxBin = Math.min(256, 1792000 / 16000);
    public final double[] real = new double[512];
    public final double[] imag = new double[512];
    /**
     * 257 entries hold bins 0 to 256, the non-negative frequencies of a 512-point transform of
     * real input.
     */
    public final double[] power = new double[257];
    public final double[] smoothedPower = new double[257];
    public final double[] minPower = new double[257];
    public int blockCount;
    public final ArrayDeque history = new ArrayDeque();
    public int frameCount;
    public double[] window = new double[0];
    public double ratioDb;
    public double flatnessDb;
    public double peakRatio;

    public SpectralAnalyzer() {
        // These MAX_VALUE entries are replaced on the tenth call by the averaged power divided by
        // 3.2.
        for (int i = 0; i < 257; i++) {
            this.minPower[i] = Double.MAX_VALUE;
        }
    }

    @Override
    public final boolean isOnset(short[] samples, boolean aggressive) {
        samples.getClass();
        int frameSize = Math.min(samples.length, 512);
        // An empty samples array gives frameSize 0, which matches the initial empty window, so no
        // window is built and the frame is all zeros.
        if (this.window.length != frameSize) {
            double[] newWindow = new double[frameSize];
            for (int i = 0; i < frameSize; i++) {
                // Hann weights are 0 at both ends and 1 in the middle; max(1, ...) avoids dividing
                // by zero when frameSize is 1, which gives a single weight of 0.
                double t = (i * 6.283185307179586d) / Math.max(1, frameSize - 1);
                newWindow[i] = 0.5d - (0.5d * Math.cos(t));
            }
            this.window = newWindow;
        }
        for (int i = 0; i < 512; i++) {
            // Scales shorts to roughly -1 to 1 and zero-pads past frameSize so short blocks still
            // fill the 512 points; samples past 512 are dropped here but still count in the RMS
            // below.
            this.real[i] = i < frameSize ? (samples[i] / 32768.0d) * this.window[i] : 0.0d;
            this.imag[i] = 0.0d;
        }
        
        double[] re = this.real;
        double[] im = this.imag;
        // n is 512, a power of two, which both the bit-reversal loop and the butterfly loops
        // require.
        int n = re.length;

        // Perform bit-reversal permutation
        int j = 0;
        for (int i = 1; i < n; i++) {
            int bit = n >> 1;
            while ((j & bit) != 0) {
                j ^= bit;
                bit >>= 1;
            }
            j |= bit;

            if (i < j) {
                double temp = re[i];
                re[i] = re[j];
                re[j] = temp;

                temp = im[i];
                im[i] = im[j];
                im[j] = temp;
            }
        }

        // Iterative Cooley-Tukey algorithm
        for (int len = 2; len <= n; len <<= 1) {
            // The negative angle gives the forward-transform twiddle factor for this stage size.
            double angle = -2 * Math.PI / len;
            double wlenRe = Math.cos(angle);
            double wlenIm = Math.sin(angle);
            for (int i = 0; i < n; i += len) {
                double wRe = 1;
                double wIm = 0;
                for (int q = 0; q < len / 2; q++) {
                    int uIdx = i + q;
                    int vIdx = uIdx + len / 2;
                    
                    double uRe = re[uIdx];
                    double uIm = im[uIdx];
                    double vRe = re[vIdx];
                    double vIm = im[vIdx];
                    
                    double tempRe = wRe * vRe - wIm * vIm;
                    double tempIm = wRe * vIm + wIm * vRe;
                    
                    re[vIdx] = uRe - tempRe;
                    im[vIdx] = uIm - tempIm;
                    re[uIdx] = uRe + tempRe;
                    im[uIdx] = uIm + tempIm;
                    
                    // Rotates w by wlen on each step instead of calling cos and sin for every
                    // butterfly.
                    double nextWRe = wRe * wlenRe - wIm * wlenIm;
                    wIm = wRe * wlenIm + wIm * wlenRe;
                    wRe = nextWRe;


                }
            }
        }
        for (int i = 0; i <= 256; i++) {
            // Only bins 0 to 256 are kept; for real input the upper half mirrors them.
            this.power[i] = (this.real[i] * this.real[i]) + (this.imag[i] * this.imag[i]);
        }
        if (this.frameCount < 10) {
            for (int i = 0; i <= 256; i++) {
                // A plain running average: after the call with frameCount k it equals the mean of
                // the first k + 1 power spectra.
                this.smoothedPower[i] = ((this.smoothedPower[i] * this.frameCount) + this.power[i]) / (this.frameCount + 1);
            }
            if (this.frameCount == 9) {
                for (int i = 0; i <= 256; i++) {
                    // On the tenth call the floor is seeded at the average divided by 3.2, a
                    // factor the baseline multiplies back later.
                    this.minPower[i] = this.smoothedPower[i] / 3.2d;
                }
            }
        } else {
            for (int i = 0; i <= 256; i++) {
                // Exponential smoothing that gives the new frame weight 0.3; e.g. smoothed 10 and
                // power 20 give 13.
                this.smoothedPower[i] = (this.smoothedPower[i] * 0.7d) + (this.power[i] * 0.30000000000000004d);
                this.minPower[i] = Math.min(this.minPower[i], this.smoothedPower[i]);
            }
            this.blockCount++;
            // Every 25 frames a copy of the floor is pushed, the oldest entries go while history.size()
            // exceeds 6, and tracking restarts from the current smoothed power.
            if (this.blockCount >= 25) {
                double[] quietLevel = Arrays.copyOf(this.minPower, this.minPower.length);
                this.history.addLast(quietLevel);
                while (this.history.size() > 6) {
                    this.history.removeFirst();
                }
                // The loop right after overwrites the fill, so after a snapshot the floor equals
                // the current smoothed power.
                Arrays.fill(this.minPower, 0, this.minPower.length, Double.MAX_VALUE);
                for (int i = 0; i <= 256; i++) {
                    this.minPower[i] = this.smoothedPower[i];
                }
                this.blockCount = 0;
            }
        }
        this.frameCount++;
        int over4x = 0;
        double ratioSum = 0.0d;
        double flatSum = 0.0d;
        // frameCount was already incremented, so the tenth call counts 10 and still compares
        // against smoothed power.
        for (int k = this.minBin; k <= this.maxBin; k++) {
            // The 1e-12 terms keep the division and the log finite when a bin or a baseline is
            // zero.
            double pNow = this.power[k] + 1.0E-12d;
            
            double baseline;
            if (this.frameCount <= 10) {
                baseline = this.smoothedPower[k];
            } else {
                double minBaseline = this.minPower[k];
                Iterator it = this.history.iterator();
                while (it.hasNext()) {
                    minBaseline = Math.min(minBaseline, ((double[]) it.next())[k]);
                }
                // The baseline is 3.2 times the lowest floor among the current values and the
                // stored snapshots.
                baseline = minBaseline * 3.2d;
            }
            
            double ratio = pNow / (baseline + 1.0E-12d);
            ratioSum += ratio;
            flatSum += Math.log(ratio);
            if (ratio > 4.0d) {
                over4x++;
            }
        }
        // With 105 bins, a peakRatio above 0.12 needs at least 13 bins above four times their
        // baseline.
        double bins = (this.maxBin - this.minBin) + 1;
        double meanRatio = ratioSum / bins;
        double geoMean = Math.exp(flatSum / bins);
        this.ratioDb = 10.0d * Math.log10(meanRatio);
        // The geometric mean never exceeds the arithmetic mean of positive ratios, so flatnessDb
        // is zero or negative; strongly negative values mean a few bins carry most of the excess.
        this.flatnessDb = 10.0d * Math.log10(geoMean / meanRatio);
        this.peakRatio = over4x / bins;
        double rms = 0.0d;
        if (samples.length != 0) {
            double sumSquares = 0.0d;
            for (short s : samples) {
                // s * s fits in an int, since 32768 squared is below 2^31; the RMS is in raw
                // sample units, not the scaled range.
                sumSquares += s * s;
            }
            rms = Math.sqrt(sumSquares / samples.length);
        }
        // Blocks with RMS under 8 and the first ten calls never return true.
        if (rms < 8.0d || this.frameCount <= 10) {
            return false;
        }
        if (aggressive) {
            // Aggressive mode uses lower bars: mean ratio above 4 dB, or more than 12% of bins
            // over four times baseline.
            return this.ratioDb > 4.0d || this.peakRatio > 0.12d;
        } else if ((this.ratioDb > 6.0d && this.flatnessDb < -4.0d) || this.peakRatio > 0.13d) {
            return true;
        } else {
            // Otherwise a mean ratio above 12 dB counts on its own, whatever the flatness.
            return this.ratioDb > 12.0d;
        }
    }
}
