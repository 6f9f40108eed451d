#!/usr/bin/env bash
# Makes, once, the card SDK's pinned certificate and its key (never committed): the key in
# target/sdk-cert/sdk.p12 (password changeit, for the tests' HTTPS server), the certificate as
# target/generated-res/raw/certificate_new, which app/http/HttpPoster pins through R.raw; and
# target/sdk-cert/other.p12, a key and certificate for the same host that the SDK must refuse.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target/sdk-cert
mkdir -p "$t" target/generated-res/raw
exec 9>"$t/.lock"
flock 9
if [ ! -f "$t/sdk.p12" ] || [ ! -f "$t/other.p12" ] || [ ! -f target/generated-res/raw/certificate_new ]; then
    rm -f "$t/sdk.p12" "$t/other.p12"
    keytool -genkeypair -alias sdk -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$t/other.p12" -storepass changeit -keypass changeit
    keytool -genkeypair -alias sdk -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$t/sdk.p12" -storepass changeit -keypass changeit
    keytool -exportcert -rfc -alias sdk -keystore "$t/sdk.p12" -storepass changeit \
        -file target/generated-res/raw/certificate_new
fi
