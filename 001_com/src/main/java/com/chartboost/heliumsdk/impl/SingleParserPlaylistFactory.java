/*
 * HLS playlist parser factory that returns one fixed parser, so every playlist load uses the same
 * parser object.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * A simple {@link HlsPlaylistParserFactory} that always returns the same specified parser.
 */
public final class SingleParserPlaylistFactory implements HlsPlaylistParserFactory {
  /**
   * The field is a raw Parser type and is returned as a Parser of HlsPlaylist without any check.
   */
  public final ParsingLoadable.Parser parser;

  public SingleParserPlaylistFactory(ParsingLoadable.Parser parser) {
    this.parser = parser;
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
    return parser;
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist) {
    // The master playlist argument is ignored, so media playlists get the same parser as the
    // master.
    return parser;
  }
}
