/*
 * Decodes one emsg payload into a Metadata holding exactly one EventMessage, built from two
 * strings, then two longs, then all remaining bytes as message data.
 */
package metadata;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import input.MetadataBuffer;

import parse.ByteArrayParser;

import shared.MetadataDecoderBase;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmsgMetadataDecoder extends MetadataDecoderBase {
    @Override
    public final Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        // array() needs a buffer with an accessible backing array, and only bytes below the
        // buffer's limit are parsed.
        ByteArrayParser emsgData = new ByteArrayParser(buffer.array(), buffer.limit());
        String schemeIdUri = emsgData.readString();
        schemeIdUri.getClass();
        String value = emsgData.readString();
        value.getClass();
        long timescale = emsgData.readLong();
        long presentationTimeDelta = emsgData.readLong();
        // Everything between the parser's current position and its limit is copied, so an empty
        // tail gives an empty array.
        byte[] messageData = Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);
        EventMessage eventMessage = new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
        Metadata.Entry[] entries = new Metadata.Entry[1];
        entries[0] = eventMessage;
        return new Metadata(entries);
    }

    public EmsgMetadataDecoder(int i) {
        super(i);
    }
}
