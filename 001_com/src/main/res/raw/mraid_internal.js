// MRAID internal script: none bundled.
