// MRAID bridge script: none bundled.
