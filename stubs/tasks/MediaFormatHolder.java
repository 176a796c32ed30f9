// Stand-in for the Google Mobile Ads SDK's media format holder that lI.c takes. Nothing calls
// into it.
package tasks;

public class MediaFormatHolder {
}
