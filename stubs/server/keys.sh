#!/bin/bash
# Makes the stand-in server's TLS key and certificate for the app's hosts (stubs/server/hosts), and a trust store
# with that certificate, once. $1 = output dir.
set -e
D=$1
[ -f "$D/trust.p12" ] && exit 0
NAMES=$(grep -v '^#' "$(dirname "$0")/hosts" | tr -s ' ' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$NAMES" \
  -keystore "$D/standin.p12" -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$D/standin.p12" -storepass standin -file "$D/standin.crt"
keytool -importcert -noprompt -alias standin -file "$D/standin.crt" -keystore "$D/trust.p12" -storetype PKCS12 -storepass standin
