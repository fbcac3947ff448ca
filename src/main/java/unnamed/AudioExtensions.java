package unnamed;

public final class AudioExtensions {

    /**
     * The file extensions the sound list shows and the editor cuts.
     */
    public static String[] getExtensions() {
        return new String[]{"mp3", "wav"};
    }
}
