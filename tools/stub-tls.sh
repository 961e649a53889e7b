#!/usr/bin/env bash
# Makes, once per build directory, what the test JVM needs to reach the content stub
# (stubs/server/java/stubs/content) under the host names fixed in the app's code:
#   keystore.p12   self-signed certificate for those names, served by the stub on 127.0.0.1:443
#   truststore.p12 that certificate alone, for -Djavax.net.ssl.trustStore
#   hosts          those names on 127.0.0.1, for -Djdk.net.hosts.file
# Usage: tools/stub-tls.sh <output dir>
set -euo pipefail
out="$1"
names=(media-api.streaming.example streaming.example images.streaming.example)
mkdir -p "$out"
{
  echo "127.0.0.1 localhost $(hostname) ${names[*]}"
  echo "::1 localhost"
} > "$out/hosts"
[ -f "$out/truststore.p12" ] && exit 0
rm -f "$out/keystore.p12" "$out/stub.crt"
san="dns:localhost,ip:127.0.0.1"
for n in "${names[@]}"; do san="$san,dns:$n"; done
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=streaming.example" \
  -ext "SAN=$san" -keystore "$out/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null
keytool -exportcert -rfc -alias stub -keystore "$out/keystore.p12" -storepass changeit -file "$out/stub.crt" >/dev/null
keytool -importcert -noprompt -alias stub -file "$out/stub.crt" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null
