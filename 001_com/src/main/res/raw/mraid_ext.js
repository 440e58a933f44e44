// MRAID extension script: none bundled.
